// Stand-in for speedviewlib's Section: a colored range of the gauge with its padding and the gauge it belongs to.
// Written to a Parcel in the order app.gauge.SectionCreator reads it back.
package com.github.anastr.speedviewlib.components;

import android.os.Parcel;
import android.os.Parcelable;

import app.gauge.SectionCreator;

import com.github.anastr.speedviewlib.PointerSpeedometer;

public class Section implements Parcelable {
    public static final Parcelable.Creator<Section> CREATOR = new SectionCreator();
    public final float startOffset;
    public final float endOffset;
    public final int color;
    public final float width;
    public final Style style;
    public float padding;
    public PointerSpeedometer gauge;

    public Section(float startOffset, float endOffset, int color, float width, Style style) {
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
        parcel.writeFloat(padding);
    }
}
