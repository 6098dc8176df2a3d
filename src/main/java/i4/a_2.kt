package i4

import android.os.Parcel
import android.os.Parcelable

import com.github.anastr.speedviewlib.components.Style

class a_2 : Parcelable.Creator<b_2> {

    override fun createFromParcel(parcel: Parcel): b_2 {
        // Values must be read in exactly the order they were written, or every later value is
        // wrong.
        val state = b_2(
            parcel.readFloat(),
            parcel.readFloat(),
            parcel.readInt(),
            parcel.readFloat(),

            parcel.readSerializable() as Style,
        )

        // r is read after construction, so it must be written last.
        state.r = parcel.readFloat()
        state.p?.j()
        return state
    }

    override fun newArray(size: Int): Array<b_2?> {
        return arrayOfNulls(size)
    }
}
