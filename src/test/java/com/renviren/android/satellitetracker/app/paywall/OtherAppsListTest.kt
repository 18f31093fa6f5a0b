/*
 * Checks the other-apps list in OurAppsActivity. With nothing cached, the screen asks the stub
 * server once and shows two apps, which MymOurAppsManager then holds; tapping the first row opens
 * its store page. With apps saved beforehand, it shows the cached entry and sends no request.
 * shownApps polls until the adapter has items, since the fetch ends on another thread. It then
 * lays the list out at a fixed size so the rows exist as child views. The server is stopped after
 * every test.
 */
package com.renviren.android.satellitetracker.app.paywall

import android.content.Intent
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import com.renviren.android.satellitetracker.app.R
import com.renviren.android.satellitetracker.app.base.activities.OurAppsActivity
import com.renviren.android.satellitetracker.app.base.othersapps.MymApps
import com.renviren.android.satellitetracker.app.base.othersapps.MymOurAppsManager
import com.renviren.android.satellitetracker.app.base.othersapps.OtherApp
import com.renviren.android.satellitetracker.app.paywall.PaywallTestSupport.idle
import com.renviren.android.satellitetracker.app.paywall.PaywallTestSupport.texts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import otherapps.OtherAppsStubServer

@RunWith(RobolectricTestRunner::class)
class OtherAppsListTest {

    @After
    fun stopServer() = OtherAppsStubServer.stop()

    private fun open(): OurAppsActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), OurAppsActivity::class.java)
            .putExtra("groupType", OtherApp.RENVIREN)
        return Robolectric.buildActivity(OurAppsActivity::class.java, intent).setup().get()
    }

    /** The list once the answer is in (the fetch runs on OkHttp's threads). */
    private fun shownApps(activity: OurAppsActivity): List<String> {
        val list = activity.findViewById<RecyclerView>(R.id.our_apps_list)
        // Polls for up to ten seconds, every 50 ms. The sleep gives the HTTP threads time, and the
        // idle runs whatever they posted to the main thread. On timeout the loop simply ends, and
        // the text assertion fails.
        val deadline = System.currentTimeMillis() + 10_000
        while (list.adapter!!.itemCount == 0 && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // A RecyclerView creates no item views until it is measured and laid out. So the list is
        // notified, measured and laid out at 1080 by 1920 before its children are read.
        list.adapter!!.notifyDataSetChanged()
        idle()
        list.measure(1080, 1920)
        list.layout(0, 0, 1080, 1920)
        return texts(list)
    }

    @Test
    fun listsTheOtherAppsFromTheServerAndOpensTheStore() {
        OtherAppsStubServer.start()
        val activity = open()
        // this app itself is left out of the list
        assertEquals(listOf("Star Map Guide", "Moon Phase Calendar"), shownApps(activity))
        // A single request to the apps path shows the list was fetched exactly once.
        assertEquals(listOf("/v1/renviren_others_apps"), OtherAppsStubServer.requests.toList())
        // The fetched apps are stored in the manager, the same store that saveApps fills in the
        // cached test.
        assertEquals(2, MymOurAppsManager.getApps().size)

        // Child 0 is the first row, Star Map Guide, so the store intent carries its package id.
        activity.findViewById<RecyclerView>(R.id.our_apps_list).getChildAt(0).performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://play.google.com/store/apps/details?id=com.renviren.android.starmap", opened.dataString)
    }

    @Test
    fun listsTheCachedAppsWithoutAskingTheServer() {
        MymOurAppsManager.saveApps(listOf(MymApps("Cached App", "com.example.cached", "", "https://play.google.com/store/apps/details?id=com.example.cached")))
        // Requests recorded by an earlier test are cleared, so the empty check sees only this
        // test's requests.
        OtherAppsStubServer.requests.clear()
        val activity = open()
        assertEquals(listOf("Cached App"), shownApps(activity))
        assertTrue(OtherAppsStubServer.requests.isEmpty())
    }
}
