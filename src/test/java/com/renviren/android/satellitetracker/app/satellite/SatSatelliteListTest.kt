/*
 * Walks through choosing a satellite in the running shell. Pressing the tracker button with
 * nothing selected opens an alert, and its positive button navigates to the list. The list fills
 * through Room, and the search box filters it by name and by catalogue number. Tapping a row
 * stores the choice, shows a toast and moves on to the tracker with the satellite bar visible.
 * Location permission and a GPS fix are in place before the button is pressed.
 */
package com.renviren.android.satellitetracker.app.satellite

import android.app.Application
import android.content.DialogInterface
import android.view.View
import android.widget.SearchView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import com.renviren.android.satellitetracker.app.R
import com.renviren.android.satellitetracker.app.satellite_tracker.utilities.STSharedPrefUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Choose a satellite: the tracker button without a choice leads to the list; search; a tap selects and goes on. */
@RunWith(RobolectricTestRunner::class)
class SatSatelliteListTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        SatTestSupport.resetState()
        SatTestSupport.startServer()
    }

    @After
    fun tearDown() = SatTestSupport.stopServer()

    @Test
    fun chooseSearchAndSelectASatellite() {
        SatTestSupport.grantLocation(app)
        val activity = SatTestSupport.startShell(app).get()
        SatTestSupport.sendLocation(app)

        activity.findViewById<View>(R.id.satellite_tracker_button).performClick()
        SatTestSupport.pump()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // The alert's title is found by the AppCompat id, because AppCompat's AlertDialog layout
        // uses that id.
        assertEquals("No satellite selected", dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        SatTestSupport.pump()
        assertEquals(R.id.st_nav_satellite_list, SatTestSupport.currentDestination(activity))

        // the list of the asset, read into Room
        val list = activity.findViewById<RecyclerView>(R.id.satellite_list)
        // The list is filled from a background thread, so the test waits until all 34 entries are
        // counted.
        assertTrue(SatTestSupport.waitFor { (list.adapter?.itemCount ?: 0) == 34 })

        val search = activity.findViewById<SearchView>(R.id.search_view)
        // A query set without submitting still fires the text-change listener. "noaa" must leave
        // four rows, and the catalogue number "20580" must leave exactly one.
        search.setQuery("noaa", false)
        assertTrue(SatTestSupport.waitFor { list.adapter?.itemCount == 4 })
        search.setQuery("20580", false)
        assertTrue(SatTestSupport.waitFor { list.adapter?.itemCount == 1 })
        // A row's view holder exists only after a layout pass, so the test waits for it before
        // reading the name.
        SatTestSupport.waitFor { list.findViewHolderForAdapterPosition(0) != null }
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("HST", row.findViewById<TextView>(R.id.satellite_name_text).text.toString())
        row.performClick()
        SatTestSupport.pump()

        assertEquals("HST selected", ShadowToast.getTextOfLatestToast())
        // The choice must be persisted in shared preferences, not only held by the view model.
        assertEquals("20580", STSharedPrefUtils.getSelectedSatelliteSummary()!!.noradCatId)
        // the list was opened for the tracker, so the tracker follows (and the list leaves the back stack)
        assertEquals(R.id.st_nav_satellite_tracker, SatTestSupport.currentDestination(activity))
        val bar = activity.findViewById<TextView>(R.id.satellite_name)
        assertTrue(SatTestSupport.waitFor { bar.text.toString() == "HST" })
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.satellite_bar).visibility)
    }
}
