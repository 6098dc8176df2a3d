// Stand-in for play-services-basement's Feature (name, old version, version), ParcelCreator type 19; constructor order (oldVersion, version, name) as the caller passes it: only the constructor and CREATOR ParcelCreator uses.
package common;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import parcel.ParcelCreator;

public final class Feature extends AbstractSafeParcelable {
  public static final Parcelable.Creator<Feature> CREATOR = new ParcelCreator(19);

  public final int oldVersion;
  public final long version;
  public final String name;

  public Feature(int oldVersion, long version, String name) {
    this.oldVersion = oldVersion;
    this.version = version;
    this.name = name;
  }

  /** Writes the fields under the ids ParcelCreator(19) reads. */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    int start = SafeParcelWriter.beginObjectHeader(dest);
    SafeParcelWriter.writeString(dest, 1, name, false);
    SafeParcelWriter.writeInt(dest, 2, oldVersion);
    SafeParcelWriter.writeLong(dest, 3, version);
    SafeParcelWriter.finishObjectHeader(dest, start);
  }
}
