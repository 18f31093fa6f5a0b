package com.renviren.android.satellitetracker.app.flight_tracker.fragments

import android.widget.Toast
import app.ui3.PermissionUtils

class PermissionResult(
    private val fragment: FtrFlightInquiryFragment
) : PermissionUtils.PermissionCallback {
    override fun onResult(granted: Boolean) {
        if (granted) {
            fragment.startLocationUpdates()
        } else {
            // The toast appears only when the context is non-null. Otherwise a denial gives no feedback.
            fragment.context?.let {
                Toast.makeText(it, "Need Permission", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
