// Stand-in for play-services-basement's ConnectionResult (versionCode, statusCode, PendingIntent, message), ParcelCreator type 18: only the constructor and CREATOR ParcelCreator uses.
package common;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import parcel.ParcelCreator;

public final class ConnectionResult extends AbstractSafeParcelable {
  public static final Parcelable.Creator<ConnectionResult> CREATOR = new ParcelCreator(18);

  public final int versionCode;
  /**
   * These fields are public in this stub, unlike the public ConnectionResult, which keeps them
   * private behind getErrorCode(), getResolution() and getErrorMessage().
   */
  public final int statusCode;
  public final PendingIntent pendingIntent;
  public final String message;

  public ConnectionResult(int versionCode, int statusCode, PendingIntent pendingIntent, String message) {
    this.versionCode = versionCode;
    this.statusCode = statusCode;
    this.pendingIntent = pendingIntent;
    this.message = message;
  }

  /** Writes the fields under the ids ParcelCreator(18) reads. */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    int start = SafeParcelWriter.beginObjectHeader(dest);
    SafeParcelWriter.writeInt(dest, 1, versionCode);
    SafeParcelWriter.writeInt(dest, 2, statusCode);
    SafeParcelWriter.writeParcelable(dest, 3, pendingIntent, flags, false);
    SafeParcelWriter.writeString(dest, 4, message, false);
    SafeParcelWriter.finishObjectHeader(dest, start);
  }
}
