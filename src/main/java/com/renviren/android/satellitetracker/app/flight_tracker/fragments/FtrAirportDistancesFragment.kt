/*
 * Lets the user pick a boarding and a landing airport from the airport table and shows the
 * distance between them. Airports load once in the background when the view is created and are
 * kept in airports. Each tap on a title opens a picker over that list, stores the choice in
 * fromAirport or toAirport, updates that side's labels and calls computeDistance, which needs
 * both. The clear menu action resets both choices and all text. The binding exists only between
 * onCreateView and onDestroyView.
 */
package com.renviren.android.satellitetracker.app.flight_tracker.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.MenuProvider
import androidx.lifecycle.Lifecycle
import app.paywall.databinding.ItemSummaryBinding
import app.picker.AirportPicker
import com.renviren.android.satellitetracker.app.flight_tracker.database.FtrDatabase
import com.renviren.android.satellitetracker.app.flight_tracker.models.airports.AirportsResponse
import listeners.AirportInputListener
import caltarix.Ids
import caltarix.Menus
import caltarix.StringResources
import geo.MapCameraHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import utils.isActivityFinishing
import utils.isFinishedOrFinishing
import utils.isFragmentFinishing
import ui.helpers.setTrackedPressFeedback

class FtrAirportDistancesFragment : CaltaRixFragment() {

    /**
     * Null outside the view's lifetime. Every read uses ?., so a callback arriving after
     * onDestroyView leaves the views untouched.
     */
    private var binding: ItemSummaryBinding? = null
    /**
     * Stays null until the background query in loadAllAirports finishes. While it is null, both
     * pickers refuse to open and show a toast instead.
     */
    private var airports: List<AirportsResponse>? = null
    /**
     * Both choices must be set before computeDistance writes a result, and clearDisplay resets
     * both to null.
     */
    private var fromAirport: AirportsResponse? = null
    private var toAirport: AirportsResponse? = null


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setMenu()
        loadAllAirports()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ItemSummaryBinding.inflate(inflater, container, false)
        binding?.summaryTitle?.setTrackedPressFeedback(eventName = "ftr_airport_distance_boarding_click") {
            pickBoardingAirport()
        }
        binding?.secondaryTitle?.setTrackedPressFeedback(eventName = "ftr_airport_distance_landing_click") {
            pickLandingAirport()
        }
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun setMenu() {
        // Tying the provider to viewLifecycleOwner with RESUMED shows the menu only while the view
        // is resumed. The provider is removed when the view is destroyed, so a recreated view does
        // not stack providers.
        requireActivity().addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(Menus.menu_airport_distances, menu)
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                return when (menuItem.itemId) {
                    // Clear is the only handled item. Returning false lets other menu handlers
                    // process any other id.
                    Ids.action_clear -> {
                        clearDisplay()
                        true
                    }

                    else -> false
                }
            }
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    private fun loadAllAirports() {
        // When the finishing checks report true, the query is skipped and airports stays null.
        if (isFragmentFinishing || activity.isActivityFinishing) {
            return
        }
        val db = FtrDatabase.getDatabase(requireContext())
        // The scope has no dispatcher, so the query runs on Dispatchers.Default. The result is
        // only stored, with no UI update, and the pickers see it on their next tap.
        CoroutineScope(SupervisorJob()).launch {
            airports = db.getAirportDao().getAll()
        }
    }

    private fun clearDisplay() {
        fromAirport = null
        toAirport = null
        // The next pick refills only its own side.
        binding?.infoText?.text = ""
        binding?.summaryTitle?.text = ""
        binding?.summarySubtitle?.text = ""
        binding?.secondaryTitle?.text = ""
        binding?.secondarySubtitle?.text = ""
    }

    private fun setFromAirportLabels(airport: AirportsResponse) {
        if (isFragmentFinishing || activity.isActivityFinishing) {
            return
        }
        binding?.summaryTitle?.text = airport.name
        binding?.summarySubtitle?.text = airport.name
    }

    private fun setToAirportLabels(airport: AirportsResponse) {
        if (isFragmentFinishing || activity.isActivityFinishing) {
            return
        }
        binding?.secondaryTitle?.text = airport.name
        binding?.secondarySubtitle?.text = airport.name
    }

    private fun pickBoardingAirport() {
        if (context.isFinishedOrFinishing) {
            return
        }
        // The picker receives the cached list itself, so neither picker can open before loading
        // finishes.
        if (airports == null) {
            Toast.makeText(context, getString(StringResources.airports_not_loaded), Toast.LENGTH_SHORT)
                .show()
            return
        }
        val airportDialog = AirportPicker(
            requireActivity(),
            context?.getString(StringResources.select_boarding_airport).orEmpty(),
            airports as MutableList<AirportsResponse>,
            object : AirportInputListener {
                override fun onAirportSelected(airport: AirportsResponse) {
                    fromAirport = airport
                    setFromAirportLabels(airport)
                    // This runs after every pick, so choosing the boarding airport first shows the
                    // missing-landing toast until the other side is chosen.
                    computeDistance()
                }

                override fun onDismiss() {

                }
            })
        airportDialog.show()
    }

    private fun computeDistance() {
        if (isFragmentFinishing || activity.isActivityFinishing) {
            return
        }
        // Copied into locals so the null checks below smart-cast them, which mutable properties
        // cannot do.
        val fromAirport = this.fromAirport
        val toAirport = this.toAirport
        if (fromAirport == null) {
            Toast.makeText(activity, getString(StringResources.boarding_airport_missing), Toast.LENGTH_SHORT)
                .show()
            return
        }
        if (toAirport == null) {
            Toast.makeText(activity, getString(StringResources.landing_airport_missing), Toast.LENGTH_SHORT)
                .show()
            return
        }
        val distanceKm = MapCameraHelper.calculateDistance(
            fromAirport.lat.toDouble(),
            fromAirport.lng.toDouble(),
            latitudeB = toAirport.lat.toDouble(),
            toAirport.lng.toDouble()
        )
        // toInt truncates toward zero, so a result of 1234.9 is shown as 1234, with no unit in the
        // text.
        binding?.infoText?.text = distanceKm.toInt().toString()
        runAfterRatePrompt { }
    }

    private fun pickLandingAirport() {
        if (context.isFinishedOrFinishing) {
            return
        }
        if (airports == null) {
            Toast.makeText(context, getString(StringResources.airports_not_loaded), Toast.LENGTH_SHORT)
                .show()
            return
        }

        val airportDialog = AirportPicker(
            requireActivity(),
            context?.getString(StringResources.select_landing_airport).orEmpty(),
            airports as MutableList<AirportsResponse>,
            object : AirportInputListener {
                override fun onAirportSelected(airport: AirportsResponse) {
                    // Mirrors the boarding picker: store the choice, relabel the landing side,
                    // then recompute.
                    toAirport = airport
                    setToAirportLabels(airport)
                    computeDistance()
                }

                override fun onDismiss() {

                }
            })
        airportDialog.show()
    }
}
