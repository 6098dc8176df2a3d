// Stand-in for GMS MethodInvocation, ParcelCreator type 11: only the constructor and CREATOR ParcelCreator uses.
package com.google.android.gms.common.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import parcel.ParcelCreator;

public final class MethodInvocation extends AbstractSafeParcelable {
  public static final Parcelable.Creator<MethodInvocation> CREATOR = new ParcelCreator(11);

  public final int methodKey;
  public final int resultCode;
  public final int connectionCode;
  public final long startTime;
  public final long endTime;
  public final String moduleId;
  public final String entryPoint;
  public final int serviceId;
  public final int latency;

  public MethodInvocation(int methodKey, int resultCode, int connectionCode, long startTime, long endTime, String moduleId, String entryPoint, int serviceId, int latency) {
    this.methodKey = methodKey;
    this.resultCode = resultCode;
    this.connectionCode = connectionCode;
    this.startTime = startTime;
    this.endTime = endTime;
    this.moduleId = moduleId;
    this.entryPoint = entryPoint;
    this.serviceId = serviceId;
    this.latency = latency;
  }

  /** Writes the fields under the ids ParcelCreator(11) reads. */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    int start = SafeParcelWriter.beginObjectHeader(dest);
    SafeParcelWriter.writeInt(dest, 1, methodKey);
    SafeParcelWriter.writeInt(dest, 2, resultCode);
    SafeParcelWriter.writeInt(dest, 3, connectionCode);
    SafeParcelWriter.writeLong(dest, 4, startTime);
    SafeParcelWriter.writeLong(dest, 5, endTime);
    SafeParcelWriter.writeString(dest, 6, moduleId, false);
    SafeParcelWriter.writeString(dest, 7, entryPoint, false);
    SafeParcelWriter.writeInt(dest, 8, serviceId);
    SafeParcelWriter.writeInt(dest, 9, latency);
    SafeParcelWriter.finishObjectHeader(dest, start);
  }
}
