// Stand-in for GMS TelemetryData (api version, method invocations), ParcelCreator type 10: only the constructor ParcelCreator uses.
package com.google.android.gms.common.internal;

import java.util.ArrayList;

public final class r_2 {
  public final int apiVersion;
  public final ArrayList<n_2> invocations;

  public r_2(int apiVersion, ArrayList<n_2> invocations) {
    this.apiVersion = apiVersion;
    this.invocations = invocations;
  }
}
