// Stand-in for Firebase measurement's event parcel (not served), ParcelCreator type 26: only the constructor and CREATOR ParcelCreator uses.
package measurement;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import parcel.ParcelCreator;

public final class EventParcel extends AbstractSafeParcelable {
  public static final Parcelable.Creator<EventParcel> CREATOR = new ParcelCreator(26);

  public final String name;
  public final EventParams params;
  public final String origin;
  public final long eventTime;

  public EventParcel(String name, EventParams params, String origin, long eventTime) {
    this.name = name;
    this.params = params;
    this.origin = origin;
    this.eventTime = eventTime;
  }

  /** Writes the fields under the ids ParcelCreator(26) reads. */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    int start = SafeParcelWriter.beginObjectHeader(dest);
    SafeParcelWriter.writeString(dest, 2, name, false);
    SafeParcelWriter.writeParcelable(dest, 3, params, flags, false);
    SafeParcelWriter.writeString(dest, 4, origin, false);
    SafeParcelWriter.writeLong(dest, 5, eventTime);
    SafeParcelWriter.finishObjectHeader(dest, start);
  }
}
