/*
 * Holds the resource ids for one story image and flattens them into a Parcel as plain ints, so
 * writeToParcel and CREATOR must keep the same field order.
 */
package com.renviren.android.satellitetracker.app.story.models

import android.os.Parcel
import android.os.Parcelable

data class StoryImage @JvmOverloads constructor(
    val textRes: Int?,
    val imageRes: Int,
    val backgroundRes: Int? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Nullable values are preceded by a presence flag (1 = present, 0 = null)
        textRes?.let {
            out.writeInt(1)
            out.writeInt(textRes)
        } ?: out.writeInt(0)

        out.writeInt(imageRes)

        backgroundRes?.let {
            out.writeInt(1)
            out.writeInt(backgroundRes)
        } ?: out.writeInt(0)
    }

    companion object CREATOR : Parcelable.Creator<StoryImage> {
        override fun createFromParcel(parcel: Parcel): StoryImage {
            // Kotlin evaluates arguments left to right, so each flag is read just before its
            // value: textRes null, imageRes 5, backgroundRes 7 travels as 0, 5, 1, 7.
            return StoryImage(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<StoryImage?> {
            return arrayOfNulls(size)
        }
    }
}
