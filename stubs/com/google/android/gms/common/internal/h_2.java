// Stand-in for GMS ConnectionTelemetryConfiguration, ParcelCreator type 16: only the constructor and CREATOR ParcelCreator uses.
package com.google.android.gms.common.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import parcel.ParcelCreator;

public final class h_2 extends AbstractSafeParcelable {
  public static final Parcelable.Creator<h_2> CREATOR = new ParcelCreator(16);

  public final p_2 rootConfig;
  public final boolean methodInvocationEnabled;
  public final boolean methodTimingEnabled;
  public final int[] includedMethods;
  public final int maxMethodInvocations;
  public final int[] excludedMethods;

  public h_2(p_2 rootConfig, boolean methodInvocationEnabled, boolean methodTimingEnabled, int[] includedMethods, int maxMethodInvocations, int[] excludedMethods) {
    this.rootConfig = rootConfig;
    this.methodInvocationEnabled = methodInvocationEnabled;
    this.methodTimingEnabled = methodTimingEnabled;
    this.includedMethods = includedMethods;
    this.maxMethodInvocations = maxMethodInvocations;
    this.excludedMethods = excludedMethods;
  }

  /** Writes the fields under the ids ParcelCreator(16) reads. */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    int start = SafeParcelWriter.beginObjectHeader(dest);
    SafeParcelWriter.writeParcelable(dest, 1, rootConfig, flags, false);
    SafeParcelWriter.writeBoolean(dest, 2, methodInvocationEnabled);
    SafeParcelWriter.writeBoolean(dest, 3, methodTimingEnabled);
    SafeParcelWriter.writeIntArray(dest, 4, includedMethods, false);
    SafeParcelWriter.writeInt(dest, 5, maxMethodInvocations);
    SafeParcelWriter.writeIntArray(dest, 6, excludedMethods, false);
    SafeParcelWriter.finishObjectHeader(dest, start);
  }
}
