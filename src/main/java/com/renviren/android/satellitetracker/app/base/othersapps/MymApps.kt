/*
 * Describes one app entry that Gson reads from JSON under the SerializedName keys and that Android
 * passes between components as a Parcelable. The Parcel constructor reads the four strings in the
 * same order that writeToParcel writes them, and CREATOR rebuilds instances from a Parcel, so the
 * two orders must change together.
 */
package com.renviren.android.satellitetracker.app.base.othersapps

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MymApps(
    @SerializedName("app_name") val appName: String,
    @SerializedName("package_name") val appPackageName: String,
    @SerializedName("app_icon_url") val appIconUrl: String,
    @SerializedName("app_store_url") val appStoreUrl: String
) : Parcelable {

    /**
     * Each !! throws if a string read back is null, which matches the four non-null fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(appName)
        parcel.writeString(appPackageName)
        parcel.writeString(appIconUrl)
        parcel.writeString(appStoreUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MymApps> {
        override fun createFromParcel(parcel: Parcel): MymApps {
            return MymApps(parcel)
        }

        override fun newArray(size: Int): Array<MymApps?> {
            return arrayOfNulls(size)
        }
    }
}
