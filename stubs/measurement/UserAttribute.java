// Stand-in for Firebase measurement's user attribute parcel (not served), ParcelCreator type 28: only the constructor and CREATOR ParcelCreator uses.
package measurement;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import parcel.ParcelCreator;

public final class UserAttribute extends AbstractSafeParcelable {
  public static final Parcelable.Creator<UserAttribute> CREATOR = new ParcelCreator(28);

  public final int versionCode;
  public final String name;
  public final long setTimestamp;
  public final Long longValue;
  public final Float floatValue;
  public final String stringValue;
  public final String origin;
  public final Double doubleValue;

  public UserAttribute(int versionCode, String name, long setTimestamp, Long longValue, Float floatValue, String stringValue, String origin, Double doubleValue) {
    this.versionCode = versionCode;
    this.name = name;
    this.setTimestamp = setTimestamp;
    this.longValue = longValue;
    this.floatValue = floatValue;
    this.stringValue = stringValue;
    this.origin = origin;
    this.doubleValue = doubleValue;
  }

  /** Writes the fields under the ids ParcelCreator(28) reads. */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    int start = SafeParcelWriter.beginObjectHeader(dest);
    SafeParcelWriter.writeInt(dest, 1, versionCode);
    SafeParcelWriter.writeString(dest, 2, name, false);
    SafeParcelWriter.writeLong(dest, 3, setTimestamp);
    SafeParcelWriter.writeLongObject(dest, 4, longValue, false);
    SafeParcelWriter.writeFloatObject(dest, 5, floatValue, false);
    SafeParcelWriter.writeString(dest, 6, stringValue, false);
    SafeParcelWriter.writeString(dest, 7, origin, false);
    SafeParcelWriter.writeDoubleObject(dest, 8, doubleValue, false);
    SafeParcelWriter.finishObjectHeader(dest, start);
  }
}
