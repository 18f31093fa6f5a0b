package com.renviren.android.satellitetracker.app.satellite

import android.Manifest
import android.app.Application
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import admanager.AdManagerImpl
import com.gun0912.tedpermission.provider.TedPermissionProvider
import com.renviren.android.satellitetracker.app.R
import com.renviren.android.satellitetracker.app.satellite_tracker.activities.SatelliteTrackerActivity
import com.renviren.android.satellitetracker.app.satellite_tracker.database.SatelliteDatabase
import core.AppContextHolder
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import satellite.SatelliteStubServer
import viewmodel.SatelliteTrackerViewModel

/** Shared steps of the satellite tests: a fresh app state, the shell started as MainActivity starts it, waiting. */
object SatTestSupport {
    const val LAT = 52.52
    const val LON = 13.405
    const val ALT = 34.0

    /** Forgets the database and holder of an earlier test (their statics outlive a test's application). */
    fun resetState() {
        listOf(SatelliteDatabase::class.java to "instance", AppContextHolder::class.java to "instance").forEach { (type, name) ->
            val field = type.getDeclaredField(name)
            field.isAccessible = true
            field.set(null, null)
        }
        Robolectric.setupContentProvider(
            TedPermissionProvider::class.java,
            "com.renviren.android.satellitetracker.app.tedpermissionprovider"
        )
    }

    fun grantLocation(app: Application) {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    }

    /** The shell as MainActivity opens it: with the (serialized) ad manager under "ads". */
    fun startShell(app: Application): ActivityController<SatelliteTrackerActivity> {
        val intent = Intent(app, SatelliteTrackerActivity::class.java).putExtra("ads", AdManagerImpl(null))
        return Robolectric.buildActivity(SatelliteTrackerActivity::class.java, intent).setup()
    }

    fun viewModel(activity: SatelliteTrackerActivity): SatelliteTrackerViewModel =
        ViewModelProvider(activity)[SatelliteTrackerViewModel::class.java]

    fun currentDestination(activity: SatelliteTrackerActivity): Int? =
        activity.findNavController(R.id.nav_host_fragment_content_satellite_tracker).currentDestination?.id

    /** A GPS fix at the test place, as the location service reports it. */
    fun sendLocation(app: Context) {
        val manager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val location = Location(LocationManager.GPS_PROVIDER).apply {
            latitude = LAT
            longitude = LON
            altitude = ALT
            time = System.currentTimeMillis()
        }
        shadowOf(manager).simulateLocation(location)
        pump()
    }

    /** Lets the main looper run a little and background work (Room, HTTP) go on. */
    fun pump(times: Int = 1) {
        repeat(times) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /** Pumps until [condition] holds (at most about 10 s). */
    fun waitFor(condition: () -> Boolean): Boolean {
        repeat(200) {
            if (condition()) return true
            pump()
        }
        return condition()
    }

    fun startServer() = SatelliteStubServer.start()

    fun stopServer() = SatelliteStubServer.stop()

    /** A finger tap (down, up) as the touch-tracked rows need it, a second after the last one. */
    fun tap(view: View) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val time = android.os.SystemClock.uptimeMillis()
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time, android.view.MotionEvent.ACTION_DOWN, 2f, 2f, 0))
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time + 50, android.view.MotionEvent.ACTION_UP, 2f, 2f, 0))
        pump()
    }
}
