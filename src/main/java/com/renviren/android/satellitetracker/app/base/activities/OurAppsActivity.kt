/*
 * Shows a list of other apps for the group named in the launch intent. setupContent reads the
 * extras and styles the toolbar from the group and icon type. It attaches an empty adapter and
 * starts an asynchronous fetch whose result, minus this app's own listing, is pushed into the
 * adapter. Colours, header text and backgrounds from MymOurAppsManager are applied only where it
 * returns a value.
 */
package com.renviren.android.satellitetracker.app.base.activities

import android.os.Build
import android.os.Bundle
import android.util.Log
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import adapters.OurAppsAdapter
import com.renviren.android.satellitetracker.app.base.othersapps.MymOurAppsManager
import com.renviren.android.satellitetracker.app.base.othersapps.OtherApp
import com.renviren.android.satellitetracker.app.base.othersapps.MymApps
import com.renviren.android.satellitetracker.app.base.othersapps.OtherAppsFetcher
import com.renviren.android.satellitetracker.app.base.othersapps.OtherAppsListener
import ads.LayoutIds
import ads.ViewIds
import ui.helpers.hide as gone
import ui.helpers.setEdgeToEdge
import ui.helpers.setNavigationBarColor
import ui.helpers.setTrackedPressFeedback
import ui.helpers.show as visible
import common.BackgroundFactory
import common.ColorResolver

class OurAppsActivity : AppCompatActivity() {

    companion object;

    /**
     * Pulls the package from a store URL. For example, "x?id=com.example.app&hl=en" yields
     * "com.example.app". A URL without "id=" gives null.
     */
    private fun getPackageFromUrl(url: String): String? {
        val match = Regex("id=([^&]*)").find(url)
        return match?.groups?.get(1)?.value
    }

    private fun setupContent() {
        val ourAppsToolbarIconType = intent.getStringExtra("our_apps_toolbar_icon_type")

        // Falls back to APPWEST when the extra is missing or is not an OtherApp.
        val groupType = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("groupType", OtherApp::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getSerializableExtra("groupType") as? OtherApp
        } ?: OtherApp.APPWEST

        // True only when the extra is a Boolean true; a missing or mistyped extra counts as false.
        val isTest = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("isTest", Boolean::class.javaObjectType)
        } else {
            @Suppress("DEPRECATION")
            intent.getSerializableExtra("isTest") as? Boolean
        } == true

        // The random icon is used only for RENVIREN with "icon_random".
        val isRandomIcon =
            groupType == OtherApp.RENVIREN && ourAppsToolbarIconType == "icon_random"

        val rvApps = findViewById<RecyclerView>(ViewIds.ourAppsList)
        val btnClose = findViewById<ImageButton>(ViewIds.ourAppsClose)
        val tvTitle = findViewById<TextView>(ViewIds.ourAppsTitle)
        val moreApps = findViewById<TextView>(ViewIds.ourAppsMore)
        val textView = findViewById<TextView>(ViewIds.ourAppsText)
        val textView2 = findViewById<TextView>(ViewIds.ourAppsText2)

        // Combinations not listed keep the "more apps" view as the layout defines it.
        when {
            groupType == OtherApp.RENVIREN && ourAppsToolbarIconType == "icon_gift" -> moreApps.gone()
            groupType == OtherApp.RENVIREN && ourAppsToolbarIconType == "icon_random" -> moreApps.visible()
            groupType == OtherApp.APPWEST -> moreApps.gone()
        }

        val ourAppsAdapter = OurAppsAdapter(
            this,
            groupType,
            isRandomIcon
        )
        rvApps.adapter = ourAppsAdapter

        // In test mode the manager is forced to update before the fetch starts.
        if (isTest) {
            MymOurAppsManager.forceUpdate()
        }

        // The list is filled only through onAppsLoaded; retries and errors are logged and leave it
        // as it is.
        OtherAppsFetcher().apply {
            setListener(object : OtherAppsListener {
                override fun onAppsLoaded(apps: List<MymApps>) {
                    Log.d("MymOtherApps", "onSuccessful: $apps")
                    filterOwnApps(ourAppsAdapter, apps)
                }

                override fun onRetry() {
                    Log.d("MymOtherApps", "onLoading: ")
                }

                override fun onError(message: String) {
                    Log.d("MymOtherApps", "onFailed: $message")
                }
            })

            loadApps(groupType)
        }

        btnClose.setTrackedPressFeedback(MymOurAppsManager.getClickEventName()) {
            this@OurAppsActivity.finish()
        }

        // When a background drawable is given, the navigation bar is made transparent so it shows
        // through.
        MymOurAppsManager.getIcon()?.let {
            window.setBackgroundDrawable(it)
            setNavigationBarColor(android.R.color.transparent)
        }

        MymOurAppsManager.getHeaderText()?.let {
            tvTitle.text = it
        }

        MymOurAppsManager.getTitleColorRes()?.let {
            tvTitle.setTextColor(ColorResolver.resolveColor(this, it))
            btnClose.setColorFilter(ColorResolver.resolveColor(this, it))
            moreApps.setTextColor(ColorResolver.resolveColor(this, it))
            moreApps.alpha = 0.6f
        }

        MymOurAppsManager.getTextColorRes()?.let {
            textView.setTextColor(ColorResolver.resolveColor(this, it))
            // The second text view may be absent from the layout, hence the null check.
            if (textView2 != null) {
                textView2.setTextColor(ColorResolver.resolveColor(this, it))
            }
        }

        MymOurAppsManager.getTextBackgroundRes()?.let {
            textView.background = BackgroundFactory.createBackground(this, it)
        }
    }

    private fun filterOwnApps(
        adapter: OurAppsAdapter,
        apps: List<MymApps>
    ) {

        // If the app context is null this is null, and then any app whose URL has no "id=" also
        // compares equal and is dropped.
        val myAppPackageName = MymOurAppsManager.getAppContext()?.packageName

        val filtered = apps.filter {
            getPackageFromUrl(it.appStoreUrl) != myAppPackageName
        }

        adapter.updateApps(filtered)
    }

    /**
     * The content view must be set before setupContent looks up its views.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setEdgeToEdge()
        setContentView(LayoutIds.ourApps)
        setupContent()
    }
}
