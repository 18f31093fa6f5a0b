/*
 * Fetches airport schedules and routes through a request cache. Each call first deletes cache rows
 * older than the cutoff and returns a remaining cached answer for the same key if there is one.
 * Otherwise it calls the API, parses the JSON with Gson and stores the raw JSON only when the
 * parsed answer has a response. Any exception from the database, the network or parsing yields
 * null.
 */
package api

import android.content.Context
import android.util.Log
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.renviren.android.satellitetracker.app.flight_tracker.database.FtrCacheDatabase
import com.renviren.android.satellitetracker.app.flight_tracker.models.routes.Routes
import com.renviren.android.satellitetracker.app.flight_tracker.models.schedule.AirportSchedule
import dao.ApiCacheEntry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Schedules and routes from the flight API, kept in [FtrCacheDatabase] (table api_cache) by request:
 * an answer younger than [MAX_AGE_MS] is read from the cache, older ones are deleted. Null when the
 * request fails.
 */
object FlightRepository {
    private const val TAG = "FlightRepository"
    /**
     * 30 * 60 * 1000 = 1,800,000 ms, which is thirty minutes.
     */
    const val MAX_AGE_MS = 30 * 60 * 1000L
    private val gson = Gson()
    private val api: ApiService by lazy { ServiceProvider.instance.create(ApiService::class.java) }

    suspend fun fetchRoutes(context: Context, depIata: String, arrIata: String, airlineIata: String): Routes? =
        cached(context, "routes?dep_iata=$depIata&arr_iata=$arrIata&airline_iata=$airlineIata", Routes::class.java,
            { it.response != null }) { api.fetchRoutes(depIata, arrIata, airlineIata) }

    suspend fun fetchSchedule(context: Context, iataCode: String, arrivals: Boolean): AirportSchedule? =
        cached(context, if (arrivals) "schedules?arr_iata=$iataCode" else "schedules?dep_iata=$iataCode",
            AirportSchedule::class.java, { it.response != null }) {
            if (arrivals) api.fetchSchedule(depIata = null, arrIata = iataCode)
            else api.fetchSchedule(depIata = iataCode, arrIata = null)
        }

    private suspend fun <T> cached(
        context: Context,
        key: String,
        type: Class<T>,
        keep: (T) -> Boolean,
        call: suspend () -> JsonElement,
    ): T? = withContext(Dispatchers.IO) {
        try {
            val dao = FtrCacheDatabase.getDatabase(context).getCacheDao()
            val now = System.currentTimeMillis()
            // Pruning runs before the lookup, with the cutoff at now minus MAX_AGE_MS.
            dao.deleteOlderThan(now - MAX_AGE_MS)
            dao.getByKey(key)?.let { return@withContext gson.fromJson(it.json, type) }
            val json = call()
            val result = gson.fromJson(json, type)
            // An answer whose response is null is still returned but not cached, so the next call
            // asks the API again.
            if (result != null && keep(result)) dao.insert(ApiCacheEntry(key, json.toString(), now))
            result
        } catch (e: Exception) {
            Log.e(TAG, "request $key failed", e)
            null
        }
    }
}
