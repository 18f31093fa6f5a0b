package com.renviren.android.satellitetracker.app.satellite_tracker.api

import com.renviren.android.satellitetracker.app.satellite_tracker.models.STSatelliteString
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Retrofit interface which declares the satellite api calls.
 */
interface STRestInterface {
    /**
     * This is an api for retrieving the list of satellites.
     *
     * @return All satellites.
     */
    @GET("v1/satellite_list")
    fun getSatelliteList(): Call<List<STSatelliteString>>

    /**
     * This is an api for retrieving the orbital data of one satellite.
     *
     * @param noradCatId NORAD catalog id of the satellite.
     * @return The matching satellites' orbital data.
     */
    @GET("v1/satellite_list")
    fun getSatellite(@Query("NORAD_CAT_ID") noradCatId: Int): Call<List<STSatelliteString>>
}
