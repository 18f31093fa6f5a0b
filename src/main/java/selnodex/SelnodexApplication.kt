package selnodex

import android.app.Application
import app.selnodex.SelnodexManager

/** Application base that activates the billing manager with the app's key and access level. */
abstract class SelnodexApplication : Application() {
    abstract fun getPublicKey(): String

    abstract fun getAccessLevel(): String

    override fun onCreate() {
        super.onCreate()
        SelnodexManager.activate(this, getPublicKey(), getAccessLevel())
    }
}
