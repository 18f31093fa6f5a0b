package com.renviren.android.satellitetracker.app.flight_tracker.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Error payload returned by the flight tracker API.
 *
 * @property message A message describing the error.
 * @property code The error code associated with the error.
 */
@Keep
data class FtrApiError(

    @SerializedName("message")
    val message: String? = null,
    @SerializedName("code")
    val code: String? = null

)
