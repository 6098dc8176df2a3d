/*
 * Rebuilds a speedometer Section from a Parcel: four constructor values, a serialized Style, then
 * padding, read in a fixed order that the writing side must follow.
 */
package app.gauge

import android.os.Parcel
import android.os.Parcelable

import com.github.anastr.speedviewlib.components.Section
import com.github.anastr.speedviewlib.components.Style

class SectionCreator : Parcelable.Creator<Section> {

    override fun createFromParcel(parcel: Parcel): Section {
        val section = Section(
            parcel.readFloat(),
            parcel.readFloat(),
            parcel.readInt(),
            parcel.readFloat(),

            parcel.readSerializable() as Style,
        )

        // padding is read after construction, so it must be written last.
        section.padding = parcel.readFloat()
        // Redraws the gauge only if the new section is already attached to one.
        section.gauge?.invalidateGauge()
        return section
    }

    override fun newArray(size: Int): Array<Section?> {
        return arrayOfNulls(size)
    }
}
