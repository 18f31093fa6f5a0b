package selnodex

import android.app.Application
import app.selnodex.SelnodexManager
import features.FeatureFlags

/** Application base that activates the billing manager with the app's key and access level. */
abstract class SelnodexApplication : Application() {
    abstract fun getPublicKey(): String

    abstract fun getAccessLevel(): String

    override fun onCreate() {
        super.onCreate()
        // A new process has no entitlement until the billing profile has been read.
        FeatureFlags.setPremium(false)
        SelnodexManager.activate(this, getPublicKey(), getAccessLevel())
    }
}
