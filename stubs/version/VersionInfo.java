// Stand-in for the Mobile Ads VersionInfoParcel that ParcelCreator type 2 builds: only the constructor and CREATOR ParcelCreator uses.
package version;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import parcel.ParcelCreator;

public final class VersionInfo extends AbstractSafeParcelable {
  public static final Parcelable.Creator<VersionInfo> CREATOR = new ParcelCreator(2);

  public final String version;
  public final int majorVersion;
  public final int minorVersion;
  public final boolean primaryFlag;
  public final boolean secondaryFlag;

  public VersionInfo(String version, int majorVersion, int minorVersion, boolean primaryFlag, boolean secondaryFlag) {
    this.version = version;
    this.majorVersion = majorVersion;
    this.minorVersion = minorVersion;
    this.primaryFlag = primaryFlag;
    this.secondaryFlag = secondaryFlag;
  }

  /** Writes the fields under the ids ParcelCreator(2) reads. */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    int start = SafeParcelWriter.beginObjectHeader(dest);
    SafeParcelWriter.writeString(dest, 2, version, false);
    SafeParcelWriter.writeInt(dest, 3, majorVersion);
    SafeParcelWriter.writeInt(dest, 4, minorVersion);
    SafeParcelWriter.writeBoolean(dest, 5, primaryFlag);
    SafeParcelWriter.writeBoolean(dest, 6, secondaryFlag);
    SafeParcelWriter.finishObjectHeader(dest, start);
  }
}
