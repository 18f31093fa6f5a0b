package api

import com.google.gson.JsonElement
import com.renviren.android.satellitetracker.app.flight_tracker.models.flight.Flight
import retrofit2.http.GET
import retrofit2.http.Query

/** The flight API's calls (paths and parameters as in FtrRestInterface). */
interface ApiService {
    /** Live flights within [radius] km of the place. */
    @GET("flights")
    suspend fun fetchAllFlights(
        @Query("lat") lat: Double,
        @Query("lng") lon: Double,
        @Query("distance") radius: Double,
    ): Flight?

    /** Airports within [radius] km of the place: `{"airports": [...]}`, or the API's error object. */
    @GET("nearby")
    suspend fun fetchNearby(
        @Query("lat") latitude: Double,
        @Query("lng") longitude: Double,
        @Query("distance") radius: Double,
    ): JsonElement?

    /** Departures (`dep_iata`) or arrivals (`arr_iata`) of an airport. */
    @GET("schedules")
    suspend fun fetchSchedule(
        @Query("dep_iata") depIata: String?,
        @Query("arr_iata") arrIata: String?,
    ): JsonElement

    /** Routes between two airports flown by an airline. */
    @GET("routes")
    suspend fun fetchRoutes(
        @Query("dep_iata") depIata: String,
        @Query("arr_iata") arrIata: String,
        @Query("airline_iata") airlineIata: String,
    ): JsonElement
}
