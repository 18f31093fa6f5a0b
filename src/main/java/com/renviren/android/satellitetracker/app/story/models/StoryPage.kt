/*
 * Holds the resource ids for one story page, with title, text and background optional and the
 * image required, and writes them into a Parcel as ints in declaration order. CREATOR reads them
 * back in that same order, so the two must change together.
 */
package com.renviren.android.satellitetracker.app.story.models

import android.os.Parcel
import android.os.Parcelable

data class StoryPage(
    val titleRes: Int?,
    val textRes: Int?,
    val imageRes: Int,
    val backgroundRes: Int?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Nullable values are preceded by a presence flag (1 = present, 0 = null)
        titleRes?.let {
            out.writeInt(1)
            out.writeInt(titleRes)
        } ?: out.writeInt(0)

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

    companion object CREATOR : Parcelable.Creator<StoryPage> {
        override fun createFromParcel(parcel: Parcel): StoryPage {
            // Reads run left to right in argument order, so titleRes 3 with imageRes 9 and the
            // rest null comes back from 1, 3, 0, 9, 0.
            return StoryPage(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<StoryPage?> {
            return arrayOfNulls(size)
        }
    }
}
