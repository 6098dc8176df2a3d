// Stand-in for play-services-basement's Scope, whose (versionCode, scopeUri) constructor ParcelCreator type 8 calls is not public: only the constructor and CREATOR ParcelCreator uses.
package com.google.android.gms.common.api;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import parcel.ParcelCreator;

public final class Scope implements Parcelable {
  public static final Parcelable.Creator<Scope> CREATOR = new ParcelCreator(8);

  public final int versionCode;
  public final String scopeUri;

  public Scope(int versionCode, String scopeUri) {
    this.versionCode = versionCode;
    this.scopeUri = scopeUri;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /** Writes the fields under the ids ParcelCreator(8) reads. */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    int start = SafeParcelWriter.beginObjectHeader(dest);
    SafeParcelWriter.writeInt(dest, 1, versionCode);
    SafeParcelWriter.writeString(dest, 2, scopeUri, false);
    SafeParcelWriter.finishObjectHeader(dest, start);
  }
}
