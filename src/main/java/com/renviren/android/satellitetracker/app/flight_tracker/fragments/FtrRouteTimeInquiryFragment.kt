/*
 * Lets the user pick a departure airport, an arrival airport and an airline from lists read out of
 * the local FtrDatabase, then asks the shared view model for the routes between them and shows the
 * result in a dialog. The airport and airline lists load in background coroutines once the view
 * exists. Each picker callback stores its choice in a field and writes the chosen name into a
 * label of the inflated binding. Submitting runs a chain of checks, then disables the button and
 * shows progress. The fetch callback resets that state, then shows either an error toast or,
 * through runAfterRatePrompt, the routes dialog, while a menu item clears all three choices.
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
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle

import app.selnodex.PaywallEntryPoint
import app.selnodex.PaywallSdk
import app.paywall.databinding.ProfileCardBinding
import app.picker.AirlinePicker
import app.picker.AirportPicker
import app.picker.RouteTimeDialog

import analytics.AnalyticsEvent
import analytics.logEvent

import com.renviren.android.satellitetracker.app.flight_tracker.database.FtrDatabase
import com.renviren.android.satellitetracker.app.flight_tracker.models.airlines.AirlinesResponse
import com.renviren.android.satellitetracker.app.flight_tracker.models.airports.AirportsResponse
import com.renviren.android.satellitetracker.app.flight_tracker.models.routes.Response
import com.renviren.android.satellitetracker.app.flight_tracker.models.routes.Routes

import listeners.AirlineInputListener
import listeners.AirportInputListener
import listeners.NavigationHelper

import caltarix.CaltaRixViewModel
import caltarix.Ids
import caltarix.Menus
import caltarix.StringResources

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

import utils.ActivityUtils

import ui.helpers.setTrackedPressFeedback

import features.FeatureFlags

/**
 * Keeps the loaded lists and the current choices in nullable fields, which the companion object's
 * helpers write from picker callbacks and coroutines.
 */
class FtrRouteTimeInquiryFragment : CaltaRixFragment() {

    // Shared with the host activity
    private val viewModel by activityViewModels<CaltaRixViewModel>(
        factoryProducer = FtrRouteTimeInquiryFragmentViewModelFactory(this)
    )

    /**
     * Non-null only between onCreateView and onDestroyView; every access uses safe calls, so label
     * and button updates that arrive after the view is gone do nothing.
     */
    private var binding: ProfileCardBinding? = null

    /**
     * Stays null until the background read of the airport table finishes; the pickers,
     * submitRouteSearch and showRoutes treat null and empty alike as not loaded.
     */
    private var airports: List<AirportsResponse>? = null
    /**
     * Set only by the departure picker callback and cleared by clearSelections; submit stops with
     * a toast while it is null.
     */
    private var departureAirport: AirportsResponse? = null
    private var arrivalAirport: AirportsResponse? = null
    /**
     * Filled the same way as airports, but from the airline table.
     */
    private var airlines: List<AirlinesResponse>? = null
    private var airline: AirlinesResponse? = null

    /**
     * The RESUMED state argument means the menu is shown only while the view is resumed, and the
     * provider is removed when the view lifecycle is destroyed, so a recreated view adds a fresh
     * one.
     */
    private fun installMenu() = requireActivity().addMenuProvider(
        object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(Menus.routeTimeInquiry, menu)
            }

            // Only the clear item is consumed; returning false for any other item leaves it to the
            // activity or to other providers.
            override fun onMenuItemSelected(menuItem: MenuItem): Boolean = if (menuItem.itemId == Ids.menuClear) {
                onMenuClear(this@FtrRouteTimeInquiryFragment)
                true
            } else {
                false
            }
        },
        viewLifecycleOwner,
        Lifecycle.State.RESUMED
    )


    private fun loadAllAirports() {
        // Returns before requireContext so a detached fragment does not throw.
        if (ActivityUtils.isFragmentUnavailable(this) || ActivityUtils.isActivityUnavailable(activity)) return

        val ftrDatabase = FtrDatabase.getDatabase(requireContext())
        // launch with no dispatcher runs on Dispatchers.Default, so the DAO query stays off the
        // main thread and its result is stored straight into the field; until it finishes, the
        // pickers report that nothing is loaded.
        CoroutineScope(SupervisorJob()).launch {
            setAirports(this@FtrRouteTimeInquiryFragment, ftrDatabase.getAirportDao().getAll())
        }
    }

    private fun loadAllAirlines() {
        if (ActivityUtils.isFragmentUnavailable(this) || ActivityUtils.isActivityUnavailable(activity)) return

        val ftrDatabase = FtrDatabase.getDatabase(requireContext())
        CoroutineScope(SupervisorJob()).launch {
            setAirlines(this@FtrRouteTimeInquiryFragment, ftrDatabase.getAirlineDao().getAll())
        }
    }

    /**
     * Runs after onCreateView, so the binding already exists when the loads start; the two loads
     * are independent and may finish in either order.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        installMenu()
        loadAllAirports()
        loadAllAirlines()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself. The three labels below open their pickers and the action button
        // submits, each with its own tracked event name.
        binding = ProfileCardBinding.inflate(inflater, container, false)
        binding?.titleText?.setTrackedPressFeedback(
            eventName = "ftr_route_time_inquiry_boarding_airport_click",
            listener = { onDepartureClicked(this, it) }
        )
        binding?.subtitleText?.setTrackedPressFeedback(
            eventName = "ftr_route_time_inquiry_landing_airport_click",
            listener = { onArrivalClicked(this, it) }
        )
        binding?.statusText?.setTrackedPressFeedback(
            eventName = "ftr_route_time_inquiry_airline_click",
            listener = { onAirlineClicked(this, it) }
        )
        binding?.actionButton?.setTrackedPressFeedback(
            eventName = "ftr_route_time_inquiry_submit_click",
            listener = { onSubmitClicked(this, it) }
        )
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this point, any late picker or fetch callback finds a null binding and skips its
        // view updates.
        binding = null
    }

    private fun onDepartureClicked(fragment: FtrRouteTimeInquiryFragment, view: View) {
        fragment.showDepartureAirportPicker()
    }

    private fun onArrivalClicked(fragment: FtrRouteTimeInquiryFragment, view: View) {
        fragment.showArrivalAirportPicker()
    }

    private fun onAirlineClicked(fragment: FtrRouteTimeInquiryFragment, view: View) {
        fragment.showAirlinePicker()
    }

    /**
     * The event is logged before any check, so it counts every press, including presses that end
     * at the paywall or at a validation toast.
     */
    private fun onSubmitClicked(fragment: FtrRouteTimeInquiryFragment, view: View) {
        fragment.requireContext().logEvent(AnalyticsEvent.CustomEvent("route_time_button_clicked"))
        fragment.submitRouteSearch()
    }

    private fun showDepartureAirportPicker() {
        if (ActivityUtils.isContextUnavailable(context) || ActivityUtils.isFragmentUnavailable(this) || ActivityUtils.isActivityUnavailable(activity)) return

        // Copied to a local so the null check and the picker see the same list, even if the
        // background load replaces the field in between.
        val airportsList = airports

        if (airportsList.isNullOrEmpty()) {
            Toast.makeText(
                context, getString(StringResources.airportsNotLoaded), Toast.LENGTH_SHORT
            ).show()
            return
        }
        AirportPicker(
            requireActivity(),
            context?.getString(StringResources.departurePickerTitle).orEmpty(),
            airportsList,
            object : AirportInputListener {
                // Stores the choice first and then shows its name; submitRouteSearch reads the
                // stored value, not the label.
                override fun onAirportSelected(response: AirportsResponse) {
                    setDepartureAirport(this@FtrRouteTimeInquiryFragment, response)
                    onDepartureChosen(this@FtrRouteTimeInquiryFragment, response)
                }

                // Dismissing without a choice leaves the earlier selection and its label
                // untouched.
                override fun onDismiss() = Unit
            }).apply { show() }
    }

    private fun showArrivalAirportPicker() {
        if (ActivityUtils.isContextUnavailable(context) || ActivityUtils.isFragmentUnavailable(this) || ActivityUtils.isActivityUnavailable(activity)) return

        val airportsList = airports

        if (airportsList.isNullOrEmpty()) {
            Toast.makeText(
                context, getString(StringResources.airportsNotLoaded), Toast.LENGTH_SHORT
            ).show()
            return
        }
        AirportPicker(
            requireActivity(),
            context?.getString(StringResources.arrivalPickerTitle).orEmpty(),
            airportsList,
            object : AirportInputListener {
                override fun onAirportSelected(response: AirportsResponse) {
                    setArrivalAirport(this@FtrRouteTimeInquiryFragment, response)
                    onArrivalChosen(this@FtrRouteTimeInquiryFragment, response)
                }

                override fun onDismiss() = Unit
            }).apply { show() }
    }

    /**
     * Follows the same flow as the airport pickers, but for the airline list and label.
     */
    private fun showAirlinePicker() {
        if (ActivityUtils.isContextUnavailable(context) || ActivityUtils.isFragmentUnavailable(this) || ActivityUtils.isActivityUnavailable(activity)) return

        val airlinesList = airlines
        if (airlinesList.isNullOrEmpty()) {
            Toast.makeText(
                context, getString(StringResources.airlinesNotLoaded), Toast.LENGTH_SHORT
            ).show()
            return
        }

        AirlinePicker(
            requireActivity(),
            context?.getString(StringResources.airlinePickerTitle).orEmpty(),
            airlinesList,
            object : AirlineInputListener {
                override fun onAirlineSelected(response: AirlinesResponse) {
                    setAirline(this@FtrRouteTimeInquiryFragment, response)
                    onAirlineChosen(this@FtrRouteTimeInquiryFragment, response)
                }

                override fun onDismiss() = Unit
            }).apply { show() }
    }

    private fun onDepartureChosen(fragment: FtrRouteTimeInquiryFragment, response: AirportsResponse) {
        fragment.showDepartureName(response)
    }

    private fun onArrivalChosen(fragment: FtrRouteTimeInquiryFragment, response: AirportsResponse) {
        fragment.showArrivalName(response)
    }

    private fun onAirlineChosen(fragment: FtrRouteTimeInquiryFragment, response: AirlinesResponse) {
        fragment.showAirlineName(response)
    }

    private fun showDepartureName(response: AirportsResponse) {
        // Guarded so a choice that arrives while the fragment is going away does not touch the
        // view.
        if (ActivityUtils.isFragmentUnavailable(this) || ActivityUtils.isActivityUnavailable(activity)) return

        binding?.titleText?.text = response.name
    }

    private fun showArrivalName(response: AirportsResponse) {
        if (ActivityUtils.isFragmentUnavailable(this) || ActivityUtils.isActivityUnavailable(activity)) return

        binding?.subtitleText?.text = response.name
    }

    private fun showAirlineName(response: AirlinesResponse) {
        if (ActivityUtils.isFragmentUnavailable(this) || ActivityUtils.isActivityUnavailable(activity)) return

        binding?.statusText?.text = response.name
    }

    /**
     * Only the choices are reset; the loaded airport and airline lists are kept, so the pickers
     * work again at once.
     */
    private fun clearSelections() {
        departureAirport = null
        arrivalAirport = null
        airline = null

        binding?.titleText?.text = ""
        binding?.subtitleText?.text = ""
        binding?.statusText?.text = ""
    }

    private fun submitRouteSearch() {
        if (ActivityUtils.isFragmentUnavailable(this) || ActivityUtils.isActivityUnavailable(activity)) return

        // The checks run in a fixed order and stop at the first failure with its own toast:
        // premium status, then the loaded lists, then each choice, then each choice's IATA code.
        // For example, a non-premium user with all three choices set only sees the paywall, and no
        // fetch is made.
        if (!FeatureFlags.isPremiumUser()) {
            PaywallSdk.startPaywallActivity(
                context = requireContext(),
                entryPoint = PaywallEntryPoint.Builder(
                    id = "route_time"
                )
            )
            return
        }
        if (airports.isNullOrEmpty()) {
            Toast.makeText(context, getString(StringResources.airportsNotLoaded), Toast.LENGTH_SHORT).show()
            return
        }
        if (airlines.isNullOrEmpty()) {
            Toast.makeText(context, getString(StringResources.airlinesNotLoaded), Toast.LENGTH_SHORT).show()
            return
        }
        if (departureAirport == null) {
            Toast.makeText(context, getString(StringResources.selectDepartureAirport), Toast.LENGTH_SHORT).show()
            return
        }
        if (arrivalAirport == null) {
            Toast.makeText(context, getString(StringResources.selectArrivalAirport), Toast.LENGTH_SHORT).show()
            return
        }
        if (airline == null) {
            Toast.makeText(context, getString(StringResources.selectAirline), Toast.LENGTH_SHORT).show()
            return
        }
        if (departureAirport?.iataCode.isNullOrEmpty()) {
            Toast.makeText(context, getString(StringResources.departureAirportCodeMissing), Toast.LENGTH_SHORT).show()
            return
        }
        if (arrivalAirport?.iataCode.isNullOrEmpty()) {
            Toast.makeText(context, getString(StringResources.arrivalAirportCodeMissing), Toast.LENGTH_SHORT).show()
            return
        }
        if (airline?.iataCode.isNullOrEmpty()) {
            Toast.makeText(context, getString(StringResources.airlineCodeMissing), Toast.LENGTH_SHORT).show()
            return
        }

        // The button stays disabled and the progress bar visible until handleRoutesResult calls
        // resetSubmitState, which blocks repeat submits while a fetch is running.
        binding?.actionButton?.isEnabled = false
        binding?.progressBar?.visibility = View.VISIBLE

        // The checks above guarantee that every iataCode is non-empty, so toString passes the code
        // itself; the result lambda hands the Routes to the companion's handleRoutesResult with
        // this fragment.
        viewModel.fetchRoutes(
            requireContext(),
            departureAirport?.iataCode.toString(),
            arrivalAirport?.iataCode.toString(),
            airline?.iataCode.toString()
        ) { handleRoutesResult(this, it) }
    }

    private fun showError(e: Throwable) {
        if (ActivityUtils.isFragmentUnavailable(this) || ActivityUtils.isActivityUnavailable(activity)) return

        // The message is taken from the throwable. With the Throwable("route") from
        // handleRoutesResult, e.message is route, and that text fills the errorMessage format
        // argument.
        Toast.makeText(
            activity,
            requireContext().getString(StringResources.errorMessage, e.message.toString()),
            Toast.LENGTH_SHORT
        ).show()
    }

    private fun showRoutes(routes: List<Response>) {
        if (ActivityUtils.isContextUnavailable(context) || ActivityUtils.isFragmentUnavailable(this) || ActivityUtils.isActivityUnavailable(activity)) return

        // The lists are checked again because this runs later, after the fetch and the rate
        // prompt; an empty route list gets its own toast instead of an empty dialog.
        if (airports.isNullOrEmpty()) {
            Toast.makeText(
                context, getString(StringResources.airportsNotLoaded), Toast.LENGTH_SHORT
            ).show()
            return
        }

        if (airlines.isNullOrEmpty()) {
            Toast.makeText(
                context, getString(StringResources.airlinesNotLoaded), Toast.LENGTH_SHORT
            ).show()
            return
        }

        if (routes.isEmpty()) {
            Toast.makeText(
                context, getString(StringResources.noRoutesFound), Toast.LENGTH_SHORT
            ).show()
            return
        }
        RouteTimeDialog(
            requireActivity(),
            routes,
            object : NavigationHelper {

                // Closing the dialog changes nothing in the fragment, so the choices stay set for
                // another search.
                override fun onDialogDismissed() = Unit
            }).apply { show() }
    }

    /**
     * These helpers take the fragment as an argument; because they sit inside the class, they can
     * write its private fields.
     */
    companion object {
        private fun onMenuClear(fragment: FtrRouteTimeInquiryFragment) {
            fragment.clearSelections()
        }

        private fun handleRoutesResult(
            fragment: FtrRouteTimeInquiryFragment,
            routesResponse: Routes?
        ) {
            // Only fragment availability is checked here; resetSubmitState and the later show
            // methods run their own activity checks.
            if (ActivityUtils.isFragmentUnavailable(fragment)) return
            // The reset comes before the null check, so the button is re-enabled and the spinner
            // hidden on both the error path and the success path.
            fragment.resetSubmitState()

            // A null Routes and a Routes whose response is null are both treated as a failure.
            if (routesResponse?.response == null) {
                fragment.showError(Throwable("route"))
                return
            }

            // The routes are displayed only through runAfterRatePrompt, which receives the display
            // step as a lambda.
            fragment.runAfterRatePrompt { applyRoutes(fragment, routesResponse) }
        }

        private fun setAirports(
            fragment: FtrRouteTimeInquiryFragment,
            list: List<AirportsResponse>?
        ) {
            fragment.airports = list
        }

        private fun setDepartureAirport(
            fragment: FtrRouteTimeInquiryFragment,
            airport: AirportsResponse?
        ) {
            fragment.departureAirport = airport
        }

        private fun setArrivalAirport(
            fragment: FtrRouteTimeInquiryFragment,
            airport: AirportsResponse?
        ) {
            fragment.arrivalAirport = airport
        }

        private fun setAirlines(
            fragment: FtrRouteTimeInquiryFragment,
            list: List<AirlinesResponse>?
        ) {
            fragment.airlines = list
        }

        private fun setAirline(
            fragment: FtrRouteTimeInquiryFragment,
            airline: AirlinesResponse?
        ) {
            fragment.airline = airline
        }

        private fun applyRoutes(
            fragment: FtrRouteTimeInquiryFragment,
            routesResponse: Routes
        ) {
            fragment.showRoutes(routesResponse.response)
        }
    }

    /**
     * Undoes the disabled button and visible progress bar set in submitRouteSearch.
     */
    private fun resetSubmitState() {
        if (ActivityUtils.isFragmentUnavailable(this) || ActivityUtils.isActivityUnavailable(activity)) return
        binding?.actionButton?.isEnabled = true
        binding?.progressBar?.visibility = View.GONE
    }
}
