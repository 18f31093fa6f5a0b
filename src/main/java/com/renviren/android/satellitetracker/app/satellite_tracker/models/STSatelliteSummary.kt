package com.renviren.android.satellitetracker.app.satellite_tracker.models

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/** One entry of the satellite list (asset `satellite_name.json`, table `satellite_summary`). */
@Entity(tableName = "satellite_summary")
data class STSatelliteSummary(
    @SerializedName("OBJECT_NAME") val objectName: String,
    @SerializedName("OBJECT_ID") val objectId: String,
    @PrimaryKey @SerializedName("NORAD_CAT_ID") val noradCatId: String
)
