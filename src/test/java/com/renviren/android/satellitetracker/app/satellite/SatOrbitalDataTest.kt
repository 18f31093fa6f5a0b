/*
 * Checks how orbital elements travel from a selection to storage. Selecting a summary makes the
 * view model ask the stub server by catalogue number, parse the answer, publish it as the selected
 * satellite and keep it in Room. The second test covers a number the server does not hold and then
 * a stopped server: nothing is selected or stored, and the activity stays open. The third calls
 * OrbitalDataParser directly. Every test starts with cleared statics and a running stub server,
 * and stops the server afterwards.
 */
package com.renviren.android.satellitetracker.app.satellite

import android.app.Application
import org.robolectric.RuntimeEnvironment
import com.renviren.android.satellitetracker.app.satellite_tracker.database.SatelliteDatabase
import com.renviren.android.satellitetracker.app.satellite_tracker.models.STSatelliteSummary
import com.renviren.android.satellitetracker.app.satellite_tracker.models.STSatelliteString
import com.renviren.android.satellitetracker.app.satellite_tracker.utilities.OrbitalDataParser
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import satellite.SatelliteStubServer

/** Orbital elements from the satellite API (stub server) into Room; unknown id and server down. */
@RunWith(RobolectricTestRunner::class)
class SatOrbitalDataTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // The static database and holder instances are nulled first, so the database opened below
        // belongs to this test's application and not to an earlier test's.
        SatTestSupport.resetState()
        SatTestSupport.startServer()
    }

    @After
    fun tearDown() = SatTestSupport.stopServer()

    /**
     * Reads go through getDatabase, whose static instance resetState cleared, so they reach the
     * database this test's application opened.
     */
    private fun dao() = SatelliteDatabase.getDatabase(app, kotlinx.coroutines.GlobalScope).getDao()

    @Test
    fun elementsAreLoadedParsedAndStored() {
        val activity = SatTestSupport.startShell(app).get()
        val viewModel = SatTestSupport.viewModel(activity)
        // Loading runs in the background, so the next line polls with waitFor (up to 200 pump
        // rounds) and does not read the LiveData straight away.
        viewModel.selectSatellite(STSatelliteSummary("ISS (ZARYA)", "1998-067A", "25544"))

        assertTrue(SatTestSupport.waitFor { viewModel.getSelectedSatellite().value != null })
        // The request must carry the summary's catalogue number as the NORAD_CAT_ID query.
        assertTrue(SatelliteStubServer.requests.any { it.endsWith("/v1/satellite_list?NORAD_CAT_ID=25544") })
        val data = viewModel.getSelectedSatellite().value!!.data
        assertEquals("ISS (ZARYA)", data.name)
        assertEquals(25544, data.catnum)
        // Each element is compared with a tolerance below its last printed digit, so a dropped or
        // shifted digit fails the test.
        assertEquals(8264.51782528, data.epoch, 1e-8)
        assertEquals(51.6416, data.incl, 1e-9)
        assertEquals(247.4627, data.raan, 1e-9)
        // Element lines write eccentricity with an implied leading point, so a field written as
        // 0006703 must become 0.0006703.
        assertEquals(0.0006703, data.eccn, 1e-12)
        assertEquals(130.5360, data.argper, 1e-9)
        assertEquals(325.0288, data.meanan, 1e-9)
        assertEquals(15.72125391, data.meanmo, 1e-9)
        // B* is written as a mantissa and exponent with an implied point, so a field such as
        // -11606-4 reads as -0.11606e-4, which is -1.1606e-5.
        assertEquals(-1.1606e-5, data.bstar, 1e-12)
        // The period is derived, not read: 1440 minutes a day divided by 15.72125391 revolutions a
        // day gives about 91.6 minutes.
        assertEquals(1440.0 / 15.72125391, data.orbitalPeriod, 1e-9)
        assertEquals(false, data.isDeepSpace)
        // kept in Room
        val stored = runBlocking(kotlinx.coroutines.Dispatchers.IO) { dao().getOrbitalData(25544) }
        // The row is read on the IO dispatcher because Room refuses main-thread queries by
        // default, and it must equal the object the view model published.
        assertEquals(data, stored)
    }

    @Test
    fun unknownIdAndServerDownLeaveNoSelection() {
        val activity = SatTestSupport.startShell(app).get()
        val viewModel = SatTestSupport.viewModel(activity)

        // The test first waits until the server has seen this request, so the null check below
        // cannot run before an answer could arrive.
        viewModel.selectSatellite(STSatelliteSummary("NOT A SATELLITE", "2099-001A", "99999"))
        assertTrue(SatTestSupport.waitFor { SatelliteStubServer.requests.any { it.endsWith("NORAD_CAT_ID=99999") } })
        // Twenty more rounds of 50 ms looper time and a 20 ms sleep give a late answer time to
        // land.
        SatTestSupport.pump(20)
        assertNull(viewModel.getSelectedSatellite().value)

        // With the server stopped, the next lookup cannot connect.
        SatTestSupport.stopServer()
        viewModel.selectSatellite(STSatelliteSummary("HST", "1990-037B", "20580"))
        SatTestSupport.pump(40)
        assertNull(viewModel.getSelectedSatellite().value)
        // A failed lookup must neither publish a selection nor write a row for that number.
        assertNull(runBlocking(kotlinx.coroutines.Dispatchers.IO) { dao().getOrbitalData(20580) })
        assertTrue(!activity.isFinishing)
    }

    @Test
    fun parserNeedsBothElementLines() {
        val parser = OrbitalDataParser()
        // Only the name line and the two element lines are set; the eight nulls fill the
        // constructor's remaining positions in order.
        fun answer(line1: String?, line2: String?) = STSatelliteString(
            "HST", "1990-037B", "20580", null, null, null, null, null, null, null, null, "0 HST", line1, line2
        )
        val line1 = "1 20580U 90037B   24100.50000000  .00001652  00000-0  84311-4 0  9991"
        val line2 = "2 20580  28.4698 148.3215 0002507  84.6471 275.4453 15.16542385650126"
        // If either line is missing, parse must return null and not a partial result.
        assertNull(parser.parse(answer(line1, null)))
        assertNull(parser.parse(answer(null, line2)))
        val parsed = parser.parse(answer(line1, line2))!!
        assertEquals(20580, parsed.catnum)
        assertEquals(28.4698, parsed.incl, 1e-9)
        assertEquals(8.4311e-5, parsed.bstar, 1e-12)
    }
}
