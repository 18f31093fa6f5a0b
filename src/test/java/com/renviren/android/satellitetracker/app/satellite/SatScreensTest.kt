/*
 * Opens each screen reachable from the shell's home and checks what it shows for the test place
 * and a known satellite. Most tests go through shellWithStation, which starts the shell, sends the
 * GPS fix and selects a satellite, then waits until its elements are published. The map test reads
 * the osmdroid overlays and the menu gating. The AR tests cover the look angles and the lock that
 * follows first use. Two tests check the Google map camera with and without a fix, and the last
 * one steps through the story pager.
 */
package com.renviren.android.satellitetracker.app.satellite

import android.Manifest
import android.app.Application
import android.view.View
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import androidx.viewpager2.widget.ViewPager2
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView as GoogleMapView
import com.renviren.android.satellitetracker.app.R
import com.renviren.android.satellitetracker.app.satellite_tracker.models.STSatelliteSummary
import com.renviren.android.satellitetracker.app.story.activities.StoryActivity
import com.renviren.android.satellitetracker.app.story.fragments.StoryPageFragment
import core.AppContextHolder
import features.FeatureFlags
import android.app.ProgressDialog
import org.robolectric.shadows.ShadowDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.FolderOverlay
import org.osmdroid.views.overlay.Marker
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Map, AR view, live map and stories open from the home and show a known satellite and place. */
@RunWith(RobolectricTestRunner::class)
class SatScreensTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        SatTestSupport.resetState()
        SatTestSupport.startServer()
        // Location permission is granted in every test, before any shell starts.
        SatTestSupport.grantLocation(app)
    }

    @After
    fun tearDown() = SatTestSupport.stopServer()

    /**
     * This returns only once the selected satellite's elements are published, so every screen
     * opened afterwards has data to show.
     */
    private fun shellWithStation(): com.renviren.android.satellitetracker.app.satellite_tracker.activities.SatelliteTrackerActivity {
        val activity = SatTestSupport.startShell(app).get()
        SatTestSupport.sendLocation(app)
        val viewModel = SatTestSupport.viewModel(activity)
        viewModel.selectSatellite(STSatelliteSummary("CSS (TIANHE)", "2021-035A", "48274"))
        assertTrue(SatTestSupport.waitFor { viewModel.getSelectedSatellite().value != null })
        return activity
    }

    @Test
    fun mapShowsStationSatelliteAndTrail() {
        val activity = shellWithStation()
        activity.findViewById<View>(R.id.satellite_map_view_button).performClick()
        SatTestSupport.pump()
        assertEquals(R.id.st_nav_satellite_map_view, SatTestSupport.currentDestination(activity))

        val map = activity.findViewById<MapView>(R.id.map_view)
        val position = SatTestSupport.viewModel(activity).satellitePosition
        // The overlay order is read as fixed: index 0 is the station marker, index 1 a folder
        // holding the satellite marker, and index 2 a folder holding the trail. The test waits for
        // the satellite folder to fill before reading it.
        assertTrue(SatTestSupport.waitFor { (map.overlays[1] as FolderOverlay).items.isNotEmpty() })
        val station = map.overlays[0] as Marker
        assertEquals(SatTestSupport.LAT, station.position.latitude, 1e-9)
        assertEquals(SatTestSupport.LON, station.position.longitude, 1e-9)
        val satellite = (map.overlays[1] as FolderOverlay).items[0] as Marker
        // The marker must sit within 1e-6 degrees of the view model's satellitePosition.
        assertEquals(position.value!!.lat, satellite.position.latitude, 1e-6)
        assertEquals(position.value!!.lon, satellite.position.longitude, 1e-6)
        // a tick a second: the trail grows
        SatTestSupport.pump(50)
        // Fifty pumps are 2.5 s of looper time at 50 ms each, so with one tick a second the trail
        // must hold at least two points.
        assertTrue((map.overlays[2] as FolderOverlay).items.size >= 2)

        // zoom and the menu (first use shows it)
        val zoom = map.zoomLevelDouble
        activity.findViewById<View>(R.id.zoom_in_button).performClick()
        SatTestSupport.pump(10)
        assertTrue(map.zoomLevelDouble >= zoom)
        // The first press of the menu button opens the menu straight away.
        activity.findViewById<View>(R.id.map_menu_button).performClick()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.map_menu_layout).visibility)
        activity.findViewById<View>(R.id.satellite_details_button).performClick()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.details_container).visibility)
        assertEquals("CSS (TIANHE)", activity.findViewById<TextView>(R.id.details_name).text.toString())

        // a free user's next opening goes through the loading step; a paid user gets the menu every time
        val menu = activity.findViewById<View>(R.id.map_menu_layout)
        // For a free user, the second press hides the menu and shows a progress dialog with the
        // loading text.
        activity.findViewById<View>(R.id.map_menu_button).performClick()
        assertEquals(View.GONE, menu.visibility)
        assertEquals(activity.getString(R.string.st_loading), shadowOf(ShadowDialog.getLatestDialog() as ProgressDialog).message)
        // With the premium flag set, the same press opens the menu. The finally block clears the
        // static flag, so later tests run as free users even if the assertion fails.
        FeatureFlags.setPremium(true)
        try {
            activity.findViewById<View>(R.id.map_menu_button).performClick()
            assertEquals(View.VISIBLE, menu.visibility)
        } finally {
            FeatureFlags.setPremium(false)
        }
    }

    @Test
    fun arViewOpensWithoutACameraAndDrawsTheOverlays() {
        // Camera and microphone permissions are granted, yet no camera exists under Robolectric,
        // so the screen must still open and draw its angle text.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        val activity = shellWithStation()
        activity.findViewById<View>(R.id.satellite_ar_view_button).performClick()
        SatTestSupport.pump()
        assertEquals(R.id.st_nav_satellite_ar_view, SatTestSupport.currentDestination(activity))
        assertNotNull(activity.findViewById<View>(R.id.preview_view))
        val azimuth = activity.findViewById<TextView>(R.id.azimuth_textview)
        // The azimuth text gains its degree sign only once the first angle is computed. It must
        // then equal the view model's azimuth to one decimal, formatted in the US locale.
        assertTrue(SatTestSupport.waitFor { azimuth.text.endsWith("°") })
        assertEquals(String.format(java.util.Locale.US, "%.1f°", SatTestSupport.viewModel(activity).mapData.value!!.azimuth), azimuth.text.toString())
        // first use of the AR view locks it for the next time (a paid feature after that)
        assertEquals(1L, com.renviren.android.satellitetracker.app.satellite_tracker.utilities.STSharedPrefUtils.getSatelliteSummaryType())
    }

    @Test
    fun arViewIsLockedAfterItsFirstUse() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        // The holder is initialised by hand before the preference is written, because resetState
        // left it null.
        AppContextHolder.init(app)
        com.renviren.android.satellitetracker.app.satellite_tracker.utilities.STSharedPrefUtils.setSatelliteSummaryType(1L)
        val activity = shellWithStation()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.ar_view_lock_icon).visibility)
        // Intents started so far are drained, so the search below sees only what the AR button
        // starts.
        generateSequence { shadowOf(app).nextStartedActivity }.toList()
        activity.findViewById<View>(R.id.satellite_ar_view_button).performClick()
        SatTestSupport.pump()
        // a free user gets the paywall, not the AR view
        assertEquals(R.id.st_nav_home, SatTestSupport.currentDestination(activity))
        val paywall = generateSequence { shadowOf(app).nextStartedActivity }
            .first { it.component?.className?.endsWith(".PaywallActivity") == true }
        assertEquals("Custom:ar_view", paywall.getStringExtra("paywall_entry_point"))
    }

    @Test
    fun googleMapsActivityShowsTheLiveMap() {
        // GoogleMapsActivity is built on its own, with no shell and no location.
        val activity = Robolectric.buildActivity(
            com.renviren.android.satellitetracker.app.googlemaps.activities.GoogleMapsActivity::class.java
        ).setup().get()
        SatTestSupport.pump()
        var map: GoogleMap? = null
        // The map arrives in a callback on the main looper, so it is set only after the next pump.
        activity.findViewById<GoogleMapView>(R.id.map_view).getMapAsync { map = it }
        SatTestSupport.pump()
        // Without a location, the camera stays at latitude 0 with zoom 4.
        assertEquals(0.0, map!!.cameraPosition.target.latitude, 0.0)
        assertEquals(4f, map!!.cameraPosition.zoom, 0f)
    }

    @Test
    fun liveMapIsCentredOnTheUser() {
        val activity = SatTestSupport.startShell(app).get()
        SatTestSupport.sendLocation(app)
        activity.findViewById<View>(R.id.live_satellite_view_button).performClick()
        SatTestSupport.pump(5)
        // The live view button switches to the home destination of the Google map graph.
        assertEquals(R.id.gmap_nav_home, SatTestSupport.currentDestination(activity))
        val mapView = activity.findViewById<GoogleMapView>(R.id.map_view)
        var map: GoogleMap? = null
        mapView.getMapAsync { map = it }
        SatTestSupport.pump()
        val camera = map!!.cameraPosition
        // With a fix sent, the camera centres on the test place at the same zoom of 4.
        assertEquals(SatTestSupport.LAT, camera.target.latitude, 1e-9)
        assertEquals(SatTestSupport.LON, camera.target.longitude, 1e-9)
        assertEquals(4f, camera.zoom, 0f)
    }

    @Test
    fun storyPagesGoOnWhenTappedAndClose() {
        AppContextHolder.init(app)
        val pages = AppContextHolder.getInstance()!!.getStoryPageLists()!!
        // start only fires an intent. The test takes that intent and builds the activity from it,
        // so the page list and ad manager arrive as extras.
        StoryActivity.start(app, pages, admanager.AdManagerImpl(null), 0)
        val started = shadowOf(app).nextStartedActivity
        val story = Robolectric.buildActivity(StoryActivity::class.java, started).setup().get()
        SatTestSupport.pump(3)
        val pager = story.findViewById<ViewPager2>(R.id.view_pager)
        // The holder's list yields three pages, and the pager starts at the first.
        assertEquals(3, pager.adapter!!.itemCount)
        assertEquals(0, pager.currentItem)
        // the first page carries no banner
        assertEquals(View.GONE, story.findViewById<View>(R.id.ad_container).visibility)

        // The visible page is the single resumed StoryPageFragment; neighbouring pages may exist
        // without being resumed.
        fun currentPage() = story.supportFragmentManager.fragments.filterIsInstance<StoryPageFragment>()
            .first { it.isResumed }.requireView()
        fun tapCurrentPage() {
            currentPage().performClick()
            SatTestSupport.pump(2)
        }
        tapCurrentPage()
        // page i is the strip's story i
        assertEquals(1, pager.currentItem)
        assertEquals("Orbits", currentPage().findViewById<TextView>(R.id.story_page_title).text.toString())
        // a page left alone goes on by itself after its time
        SatTestSupport.pump(120)
        assertEquals(2, pager.currentItem)
        // the last page of the last story, tapped, closes the stories (the ad stand-in has no ad)
        tapCurrentPage()
        // isFinishing is checked because finish() only marks the activity until its teardown runs.
        assertTrue(story.isFinishing)
    }
}
