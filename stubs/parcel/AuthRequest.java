// Stand-in for the Mobile Ads launcher-intent parcel that ParcelCreator type 0 builds: only the constructor and CREATOR ParcelCreator uses.
package parcel;

import android.content.Intent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class AuthRequest extends AbstractSafeParcelable {
  public static final Parcelable.Creator<AuthRequest> CREATOR = new ParcelCreator(0);

  public final String first;
  public final String second;
  public final String third;
  public final String fourth;
  public final String fifth;
  public final String sixth;
  public final String seventh;
  public final Intent intent;
  public final IBinder binder;
  public final boolean flag;

  public AuthRequest(String first, String second, String third, String fourth, String fifth, String sixth, String seventh, Intent intent, IBinder binder, boolean flag) {
    this.first = first;
    this.second = second;
    this.third = third;
    this.fourth = fourth;
    this.fifth = fifth;
    this.sixth = sixth;
    this.seventh = seventh;
    this.intent = intent;
    this.binder = binder;
    this.flag = flag;
  }

  /** Writes the fields under the ids ParcelCreator(0) reads. */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    int start = SafeParcelWriter.beginObjectHeader(dest);
    SafeParcelWriter.writeString(dest, 2, first, false);
    SafeParcelWriter.writeString(dest, 3, second, false);
    SafeParcelWriter.writeString(dest, 4, third, false);
    SafeParcelWriter.writeString(dest, 5, fourth, false);
    SafeParcelWriter.writeString(dest, 6, fifth, false);
    SafeParcelWriter.writeString(dest, 7, sixth, false);
    SafeParcelWriter.writeString(dest, 8, seventh, false);
    SafeParcelWriter.writeParcelable(dest, 9, intent, flags, false);
    SafeParcelWriter.writeIBinder(dest, 10, binder, false);
    SafeParcelWriter.writeBoolean(dest, 11, flag);
    SafeParcelWriter.finishObjectHeader(dest, start);
  }
}
