/*
 * Builds and shows a full-width dialog anchored to the bottom of the screen. It holds a flight's
 * departure and arrival country names, its speed, its altitude and an IATA/ICAO code pair. Each
 * call to show creates a new AlertDialog from the flight details layout, shows it and then fills
 * its text views from the Response. Closing by cancel or by the close button reports to the
 * DialogCallback through onDismiss.
 */
package app.picker

import android.app.Activity
import android.app.AlertDialog
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import com.renviren.android.satellitetracker.app.flight_tracker.models.flight.Response
import listeners.DialogCallback
import caltarix.Drawables
import caltarix.FlightViewIds
import caltarix.Ids
import java.util.Locale
import utils.ActivityUtils
import ui.helpers.setTrackedPressFeedback

class FlightDetailsPopup(
    private val activity: Activity,
    private val response: Response,
    private val depCountryName: String,
    private val arrCountryName: String,
    private val flightDetailsListener: DialogCallback
) {

    fun show() {
        // Returns without showing anything when the activity is finishing or destroyed, so no
        // dialog window is added for an activity that is going away.
        if (ActivityUtils.isFinishingOrDestroyed(activity)) return

        val builder = AlertDialog.Builder(activity)
        val inflater = activity.layoutInflater
        val view = inflater.inflate(FlightViewIds.flightDetailsLayout, null)
        builder.setView(view)

        // Full-width dialog anchored to the bottom with a custom background
        val dialog: AlertDialog = builder.create()
        // Cancelable means the back press can close it, which goes through the cancel listener
        // below.
        dialog.setCancelable(true)

        dialog.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
        dialog.window?.setBackgroundDrawableResource(Drawables.dialogBackground)
        dialog.window?.setGravity(Gravity.BOTTOM)
        dialog.show()

        // Handle dialog cancellation
        dialog.setOnCancelListener {
            flightDetailsListener.onDismiss()
        }

        // Initialize views
        val departureCountry: TextView = view.findViewById(Ids.departureCountry)
        val arrivalCountry: TextView = view.findViewById(Ids.arrivalCountry)
        val speed: TextView = view.findViewById(Ids.speed)
        val altitude: TextView = view.findViewById(Ids.altitude)
        val route: TextView = view.findViewById(Ids.route)

        // Set country names
        departureCountry.text = depCountryName
        arrivalCountry.text = arrCountryName

        // Set flight data
        if (response.speed == null) {
            speed.text = "? km/h"
        } else {
            val speedText = String.format(Locale.getDefault(), "%d", response.speed)
            speed.text = "$speedText km/h"
        }

        if (response.alt == null) {
            altitude.text = "? m"
        } else {

            val alt = String.format(Locale.getDefault(), "%d", response.alt)
            altitude.text = "$alt m"
        }

        // Each code falls back to "?" on its own, so arrIata "LHR" with a null arrIcao gives "LHR
        // / ?".
        route.text = "${response.arrIata ?: "?"} / ${response.arrIcao ?: "?"}"


        // Handle close button click
        val closeButton: View = view.findViewById(Ids.closeButton)
        closeButton.setTrackedPressFeedback(
            eventName = "ftr_flight_details_close"
        ) {
            // dismiss does not run the cancel listener, so onDismiss is called here directly and
            // reaches the callback once.
            flightDetailsListener.onDismiss()
            dialog.dismiss()
        }

    }
}
