/*
 * Loads satellite data from two sources: the summary list from a bundled JSON asset, and one
 * satellite's orbital data from the network API. Both suspend functions run their blocking I/O on
 * Dispatchers.IO, so a coroutine on the main thread can call them.
 */
package com.renviren.android.satellitetracker.app.satellite_tracker.datasource

import android.content.Context
import android.content.res.AssetManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.renviren.android.satellitetracker.app.satellite_tracker.api.STRestInterface
import com.renviren.android.satellitetracker.app.satellite_tracker.models.STOrbitalData
import com.renviren.android.satellitetracker.app.satellite_tracker.models.STSatelliteSummary
import com.renviren.android.satellitetracker.app.satellite_tracker.utilities.OrbitalDataParser
import java.io.BufferedReader
import java.io.InputStreamReader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.STApiClient

class STRemoteDataSource {
    suspend fun getSatelliteSummaryList(ctx: Context): List<STSatelliteSummary> {
        return withContext(Dispatchers.IO) {
            val assetManager: AssetManager = ctx.assets
            val reader = BufferedReader(InputStreamReader(
                assetManager.open("satellite_name.json"), Charsets.UTF_8
            ))
            val fileString = reader.use { it.readText() }
            // The anonymous TypeToken subclass keeps the generic List<STSatelliteSummary> type,
            // which Gson needs to build summary objects rather than maps.
            val type = object: TypeToken<List<STSatelliteSummary>>() {}.type
            Gson().fromJson<List<STSatelliteSummary>>(fileString, type)
        }
    }

    suspend fun getOrbitalData(ctx: Context, id: Int, parser: OrbitalDataParser): STOrbitalData? {
        return withContext(Dispatchers.IO) {
            var orbitalData: STOrbitalData? = null

            val api = STApiClient.getClient(ctx)!!
                .create(STRestInterface::class.java)
            // execute() blocks until the reply arrives; a non-success HTTP status leaves body
            // null, and a network failure throws out of this function.
            val response = api.getSatellite(id).execute()
            val body = response.body()

            // Only the first returned entry is parsed; an empty or missing list yields null.
            if (!body.isNullOrEmpty())
                orbitalData = parser.parse(body[0])

            orbitalData
        }
    }
}
