// Stand-in for GMS TelemetryData (api version, method invocations), ParcelCreator type 10: only the constructor ParcelCreator uses.
package com.google.android.gms.common.internal;

import java.util.ArrayList;

public final class TelemetryData {
  public final int apiVersion;
  public final ArrayList<MethodInvocation> invocations;

  public TelemetryData(int apiVersion, ArrayList<MethodInvocation> invocations) {
    this.apiVersion = apiVersion;
    this.invocations = invocations;
  }
}
