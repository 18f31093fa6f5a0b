package com.renviren.android.satellitetracker.app.satellite_tracker.models

import com.google.gson.annotations.SerializedName

/**
 * One element set as the satellite API sends it (`v1/satellite_list`): general-perturbations
 * keywords with the two-line element set; values are read as strings.
 */
data class STSatelliteString(
    @SerializedName("OBJECT_NAME") val objectName: String?,
    @SerializedName("OBJECT_ID") val objectId: String?,
    @SerializedName("NORAD_CAT_ID") val noradCatId: String?,
    @SerializedName("EPOCH") val epoch: String?,
    @SerializedName("MEAN_MOTION") val meanMotion: String?,
    @SerializedName("ECCENTRICITY") val eccentricity: String?,
    @SerializedName("INCLINATION") val inclination: String?,
    @SerializedName("RA_OF_ASC_NODE") val raOfAscNode: String?,
    @SerializedName("ARG_OF_PERICENTER") val argOfPericenter: String?,
    @SerializedName("MEAN_ANOMALY") val meanAnomaly: String?,
    @SerializedName("BSTAR") val bstar: String?,
    @SerializedName("TLE_LINE0") val tleLine0: String?,
    @SerializedName("TLE_LINE1") val tleLine1: String?,
    @SerializedName("TLE_LINE2") val tleLine2: String?
)
