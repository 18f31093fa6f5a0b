/*
 * Gives the flight tests their shared setup. reset clears static singletons by reflection, so each
 * test starts with new databases, a free user and this test's application context. grantLocation
 * feeds a fix into the shadow LocationManager. startFlightTracker launches the tracker the way the
 * app does: it takes the intent that CaltaRixActivity.start fires and builds the activity from it.
 * The looper helpers hand off to SatTestSupport, and tap, texts and lastToast drive or read the
 * screen that results. reset belongs before a screen is started, because it nulls the fields that
 * screen would otherwise reuse.
 */
package com.renviren.android.satellitetracker.app.flight

import android.Manifest
import android.app.Application
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.Navigation
import com.gun0912.tedpermission.provider.TedPermissionProvider
import com.renviren.android.satellitetracker.app.flight_tracker.activities.CaltaRixActivity
import com.renviren.android.satellitetracker.app.flight_tracker.database.FtrCacheDatabase
import com.renviren.android.satellitetracker.app.flight_tracker.database.FtrDatabase
import caltarix.Ids
import core.AppContextHolder
import com.renviren.android.satellitetracker.app.satellite.SatTestSupport
import org.robolectric.RuntimeEnvironment
import features.FeatureFlags
import flight.FlightStubServer
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Shared steps of the flight tests: fresh singletons, the stub server, location, a looper pump. */
object FlightTestSupport {
    // Heathrow: the stub data has flights and airports around it
    const val LAT = 51.4700
    const val LON = -0.4543

    fun reset() {
        // Each pair is a class and the exact name of its static singleton field, which differs in
        // case between the two. Setting the field to null drops the instance an earlier test left
        // in the JVM, so the next access builds a new one.
        listOf(FtrDatabase::class.java to "INSTANCE", FtrCacheDatabase::class.java to "instance").forEach { (type, name) ->
            val field = type.getDeclaredField(name)
            field.isAccessible = true
            field.set(null, null)
        }
        // Registers the TedPermission provider under its authority, so the permission library
        // finds its provider in these tests.
        Robolectric.setupContentProvider(
            TedPermissionProvider::class.java,
            "com.renviren.android.satellitetracker.app.tedpermissionprovider"
        )
        // Every test starts as a free user, whatever an earlier test switched on.
        FeatureFlags.setPremium(false)
        // the permission checks read the application context these hold: the one of this test
        val delegates = Class.forName("app.ui3.ViewModelDelegates").getDeclaredField("appContext")
        delegates.isAccessible = true
        delegates.set(null, null)
        // The holder is cleared first and then set again, so it holds this test's application
        // rather than an earlier one.
        val holder = AppContextHolder::class.java.getDeclaredField("instance")
        holder.isAccessible = true
        holder.set(null, null)
        AppContextHolder.init(RuntimeEnvironment.getApplication())
    }

    fun startServer() = FlightStubServer.start()

    fun stopServer() = FlightStubServer.stop()

    /** Location permission granted, GPS and network on, a fix at [LAT]/[LON] known. */
    fun grantLocation(app: Application, lat: Double = LAT, lon: Double = LON) {
        // Both fine and coarse are granted, so a check for either permission passes.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val manager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Each provider is switched on and given the same fix, stamped with the current time. For
        // example, grantLocation(app) puts LAT and LON on both GPS and network.
        listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER).forEach { provider ->
            shadowOf(manager).setProviderEnabled(provider, true)
            shadowOf(manager).simulateLocation(Location(provider).apply {
                latitude = lat
                longitude = lon
                time = System.currentTimeMillis()
            })
        }
    }

    /** The flight tracker as the satellite home opens it ([CaltaRixActivity.start]). */
    fun startFlightTracker(app: Application): ActivityController<CaltaRixActivity> {
        // start only fires an intent through the application. The shadow records that intent, and
        // building the activity from it keeps the real launch's extras and flags.
        CaltaRixActivity.start(app, null)
        val intent: Intent = shadowOf(app).nextStartedActivity
        return Robolectric.buildActivity(CaltaRixActivity::class.java, intent).setup()
    }

    /**
     * Null while the nav controller has no current destination.
     */
    fun currentDestination(activity: CaltaRixActivity): Int? =
        Navigation.findNavController(activity, Ids.navHostId).currentDestination?.id

    /**
     * Both hand off to the satellite helpers, so flight and satellite tests pump the looper the
     * same way.
     */
    fun pump(times: Int = 1) = SatTestSupport.pump(times)

    fun waitFor(condition: () -> Boolean): Boolean = SatTestSupport.waitFor(condition)

    /** A finger tap (down, up) as the press-feedback views expect it; clock moved past their 500 ms throttle. */
    fun tap(view: View) {
        // Moving the main looper's clock 600 ms puts this tap past the 500 ms window after any
        // earlier tap, so two taps in a row both count.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        val now = android.os.SystemClock.uptimeMillis()
        // Down and up share one down time, with the up 50 ms later, which reads as a short tap.
        // The point (1, 1) lies near the view's top-left corner.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 1f, 1f, 0))
        // One pump lets the work the click posted run before the caller checks the screen.
        pump()
    }

    /**
     * Null when no toast has been shown.
     */
    fun lastToast(): String? = ShadowToast.getTextOfLatestToast()?.toString()

    /** The texts of the TextViews under [root], in layout order. */
    fun texts(root: View): List<String> {
        val out = mutableListOf<String>()
        fun walk(v: View) {
            // Only VISIBLE TextViews are listed, but a hidden parent does not stop the walk.
            // Children of a GONE ViewGroup are still visited and listed if they are VISIBLE
            // themselves. Buttons are TextViews, so their labels appear too.
            if (v is TextView && v.visibility == View.VISIBLE) out += v.text.toString()
            if (v is ViewGroup) (0 until v.childCount).forEach { walk(v.getChildAt(it)) }
        }
        walk(root)
        return out
    }
}
