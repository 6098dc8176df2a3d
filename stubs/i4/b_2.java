// Stand-in for speedviewlib's Section (renamed i4.b_2): a colored range of the gauge; r = padding, p = the gauge it belongs
// to. Written to a Parcel in the order i4.a_2 reads it back.
package i4;

import android.os.Parcel;
import android.os.Parcelable;

import com.github.anastr.speedviewlib.PointerSpeedometer;
import com.github.anastr.speedviewlib.components.Style;

public class b_2 implements Parcelable {
    public static final Parcelable.Creator<b_2> CREATOR = new a_2();
    public final float startOffset;
    public final float endOffset;
    public final int color;
    public final float width;
    public final Style style;
    public float r;
    public PointerSpeedometer p;

    public b_2(float startOffset, float endOffset, int color, float width, Style style) {
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        this.color = color;
        this.width = width;
        this.style = style;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeFloat(startOffset);
        parcel.writeFloat(endOffset);
        parcel.writeInt(color);
        parcel.writeFloat(width);
        parcel.writeSerializable(style);
        parcel.writeFloat(r);
    }
}
