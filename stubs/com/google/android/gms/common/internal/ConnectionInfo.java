// Stand-in for GMS ConnectionInfo, ParcelCreator type 15: only the constructor ParcelCreator uses.
package com.google.android.gms.common.internal;

import android.os.Bundle;
import com.google.android.gms.common.Feature;

/**
 * The GMS class is a SafeParcelable; this stub is not Parcelable at all.
 */
public final class ConnectionInfo {
  public final Bundle bundle;
  public final Feature[] features;
  public final int connectionType;
  public final ConnectionTelemetryConfiguration telemetryConfig;

  public ConnectionInfo(Bundle bundle, Feature[] features, int connectionType, ConnectionTelemetryConfiguration telemetryConfig) {
    this.bundle = bundle;
    this.features = features;
    this.connectionType = connectionType;
    this.telemetryConfig = telemetryConfig;
  }
}
