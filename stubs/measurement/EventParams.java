// Stand-in for Firebase measurement's event parameters parcel (not served), ParcelCreator type 25: only the constructor and CREATOR ParcelCreator uses.
package measurement;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import parcel.ParcelCreator;

public final class EventParams extends AbstractSafeParcelable {
  public static final Parcelable.Creator<EventParams> CREATOR = new ParcelCreator(25);

  public final Bundle bundle;

  public EventParams(Bundle bundle) {
    this.bundle = bundle;
  }

  /** Writes the fields under the ids ParcelCreator(25) reads. */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    int start = SafeParcelWriter.beginObjectHeader(dest);
    SafeParcelWriter.writeBundle(dest, 2, bundle, false);
    SafeParcelWriter.finishObjectHeader(dest, start);
  }
}
