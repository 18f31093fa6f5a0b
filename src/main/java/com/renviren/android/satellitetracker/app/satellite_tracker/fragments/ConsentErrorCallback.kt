/*
 * Shows a short toast telling the user the consent form failed to load, using the settings
 * fragment's context, and ignores the error code and message.
 */
package com.renviren.android.satellitetracker.app.satellite_tracker.fragments

import common.R

import android.widget.Toast

import ads.ConsentManager
import utils.isNull

internal class ConsentErrorCallback(val fragment: STSettingsFragment) : ConsentManager.Companion.ConsentErrorListener {

    override fun onConsentError(errorCode: Int, errorMessage: String) {
        // Returns without a toast when the fragment no longer has a context.
        if (fragment.context.isNull()) return
        Toast.makeText(fragment.context, fragment.context?.getString(R.string.mym_an_error_occurred_while_loading_google_consent), Toast.LENGTH_SHORT).show()
    }
}
