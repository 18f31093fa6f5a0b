/*
 * Carries the resource ids of one tutorial page, any of which may be absent, and makes the page
 * Parcelable so it can be written to and restored from a Parcel. Each field is written as a
 * presence flag: 0 for null, or 1 followed by the value. The Parcel constructor reads the fields
 * back in the same order, so both lists must change together.
 */
package app.tutorial

import android.os.Parcel
import android.os.Parcelable

data class TutorialPage constructor(
    val text1Res: Int?,
    val text2Res: Int?,
    val text3Res: Int?,
    val text4Res: Int?,
    val imageRes: Int?,
    val backgroundRes: Int?,
    val lottieRes: Int?
) : Parcelable {

    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (text1Res == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(text1Res)
        }

        if (text2Res == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(text2Res)
        }

        if (text3Res == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(text3Res)
        }

        if (text4Res == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(text4Res)
        }

        if (imageRes == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(imageRes)
        }

        if (backgroundRes == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(backgroundRes)
        }

        if (lottieRes == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(lottieRes)
        }
    }

    /**
     * It must be named CREATOR because the Android framework looks up that static field to rebuild
     * instances from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<TutorialPage> {
        override fun createFromParcel(parcel: Parcel): TutorialPage {
            return TutorialPage(parcel)
        }

        override fun newArray(size: Int): Array<TutorialPage?> {
            return arrayOfNulls(size)
        }
    }


}
