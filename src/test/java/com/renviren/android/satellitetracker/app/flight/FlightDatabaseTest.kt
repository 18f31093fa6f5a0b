/*
 * Checks three data sources the flight tracker relies on, under Robolectric. The first is the
 * airport, country and airline tables of the database returned by FtrDatabase.getDatabase. The
 * second is the error body that ApiService returns for a NaN latitude, and the third is
 * FlightRepository.fetchSchedule answering from its cache once the stub server is stopped. Every
 * test starts with FlightTestSupport.reset and a freshly started server. ServiceProvider.init must
 * run before ServiceProvider.instance is used.
 */
package com.renviren.android.satellitetracker.app.flight

import android.app.Application
import api.ApiService
import api.FlightRepository
import com.google.gson.Gson
import com.renviren.android.satellitetracker.app.flight_tracker.models.nearby.Nearby
import api.ServiceProvider
import com.renviren.android.satellitetracker.app.flight_tracker.database.FtrDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The shipped airport database answers; schedules and routes are kept in the API cache. */
@RunWith(RobolectricTestRunner::class)
class FlightDatabaseTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // reset comes before startServer so each test begins without state left by an earlier one;
        // tearDown stops the server again.
        FlightTestSupport.reset()
        FlightTestSupport.startServer()
        ServiceProvider.init(app)
    }

    @After
    fun tearDown() = FlightTestSupport.stopServer()

    @Test
    fun shippedDatabaseAnswers() = runBlocking(Dispatchers.IO) {
        // The DAO calls run on Dispatchers.IO rather than on the thread that calls the test.
        val db = FtrDatabase.getDatabase(app)
        val airports = db.getAirportDao().getAll()
        assertEquals(44, airports.size)
        val heathrow = db.getAirportDao().getByIataCode("LHR").single()
        assertEquals("EGLL", heathrow.icaoCode)
        // The 1e-6 tolerance expects the stored latitude to be exactly 51.47, the same value the
        // map tests use for the camera.
        assertEquals(51.47, heathrow.lat!!, 1e-6)
        assertEquals("United Kingdom", db.getCountryDao().getByCode(heathrow.countryCode).single().name)
        // airlines come ordered by ICAO code, last first
        assertEquals(listOf("UAL", "UAE", "THY"), db.getAirlineDao().getAll().take(3).map { it.icaoCode })
        // An unknown IATA code yields an empty list, not null or an exception.
        assertEquals(emptyList<Any>(), db.getAirportDao().getByIataCode("XXX"))
    }

    @Test
    fun badInputGivesTheErrorTheAppParses() = runBlocking {
        val api = ServiceProvider.instance.create(ApiService::class.java)
        // NaN as latitude is invalid input; the server still answers, with an error object and a
        // null response.
        val flights = api.fetchAllFlights(Double.NaN, 0.0, 250.0)!!
        assertEquals("wrong_params", flights.error!!.code)
        assertNull(flights.response)
        val nearby = Gson().fromJson(api.fetchNearby(latitude = Double.NaN, longitude = 0.0, radius = 500.0), Nearby::class.java)
        assertEquals("wrong_params", nearby.error!!.code)
    }

    @Test
    fun schedulesAreAnsweredFromTheCacheWhenTheServerIsGone() = runBlocking {
        val first = FlightRepository.fetchSchedule(app, "LHR", arrivals = false)
        assertEquals(listOf("100", "115"), first!!.response.map { it.flightNumber })
        // Stopping the server mid-test makes the second LHR call depend only on what the first
        // call stored.
        FlightTestSupport.stopServer()
        val cached = FlightRepository.fetchSchedule(app, "LHR", arrivals = false)
        assertEquals(listOf("100", "115"), cached!!.response.map { it.flightNumber })
        // not asked before: no answer without the server
        assertNull(FlightRepository.fetchSchedule(app, "CDG", arrivals = false))
    }
}
