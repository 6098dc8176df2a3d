// Stand-in for GMS RootTelemetryConfiguration, ParcelCreator type 14: only the constructor and CREATOR ParcelCreator uses.
package com.google.android.gms.common.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import parcel.ParcelCreator;

public final class p_2 extends AbstractSafeParcelable {
  public static final Parcelable.Creator<p_2> CREATOR = new ParcelCreator(14);

  public final int version;
  public final boolean methodInvocationEnabled;
  public final boolean methodTimingEnabled;
  public final int batchPeriod;
  public final int maxMethodInvocations;

  public p_2(int version, boolean methodInvocationEnabled, boolean methodTimingEnabled, int batchPeriod, int maxMethodInvocations) {
    this.version = version;
    this.methodInvocationEnabled = methodInvocationEnabled;
    this.methodTimingEnabled = methodTimingEnabled;
    this.batchPeriod = batchPeriod;
    this.maxMethodInvocations = maxMethodInvocations;
  }

  /** Writes the fields under the ids ParcelCreator(14) reads. */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    int start = SafeParcelWriter.beginObjectHeader(dest);
    SafeParcelWriter.writeInt(dest, 1, version);
    SafeParcelWriter.writeBoolean(dest, 2, methodInvocationEnabled);
    SafeParcelWriter.writeBoolean(dest, 3, methodTimingEnabled);
    SafeParcelWriter.writeInt(dest, 4, batchPeriod);
    SafeParcelWriter.writeInt(dest, 5, maxMethodInvocations);
    SafeParcelWriter.finishObjectHeader(dest, start);
  }
}
