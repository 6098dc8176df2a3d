// Stand-in for the Mobile Ads interstitial overlay options parcel that ParcelCreator type 4 builds: only the constructor and CREATOR ParcelCreator uses.
package overlay;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import parcel.ParcelCreator;

public final class OverlayOptions extends AbstractSafeParcelable {
  public static final Parcelable.Creator<OverlayOptions> CREATOR = new ParcelCreator(4);

  public final boolean firstFlag;
  public final boolean secondFlag;
  public final String label;
  public final boolean thirdFlag;
  public final float ratio;
  public final int mode;
  public final boolean fourthFlag;
  public final boolean fifthFlag;
  public final boolean sixthFlag;

  public OverlayOptions(boolean firstFlag, boolean secondFlag, String label, boolean thirdFlag, float ratio, int mode, boolean fourthFlag, boolean fifthFlag, boolean sixthFlag) {
    this.firstFlag = firstFlag;
    this.secondFlag = secondFlag;
    this.label = label;
    this.thirdFlag = thirdFlag;
    this.ratio = ratio;
    this.mode = mode;
    this.fourthFlag = fourthFlag;
    this.fifthFlag = fifthFlag;
    this.sixthFlag = sixthFlag;
  }

  /** Writes the fields under the ids ParcelCreator(4) reads. */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    int start = SafeParcelWriter.beginObjectHeader(dest);
    SafeParcelWriter.writeBoolean(dest, 2, firstFlag);
    SafeParcelWriter.writeBoolean(dest, 3, secondFlag);
    SafeParcelWriter.writeString(dest, 4, label, false);
    SafeParcelWriter.writeBoolean(dest, 5, thirdFlag);
    SafeParcelWriter.writeFloat(dest, 6, ratio);
    SafeParcelWriter.writeInt(dest, 7, mode);
    SafeParcelWriter.writeBoolean(dest, 8, fourthFlag);
    SafeParcelWriter.writeBoolean(dest, 9, fifthFlag);
    SafeParcelWriter.writeBoolean(dest, 10, sixthFlag);
    SafeParcelWriter.finishObjectHeader(dest, start);
  }
}
