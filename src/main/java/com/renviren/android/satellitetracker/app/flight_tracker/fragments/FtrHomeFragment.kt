/*
 * Shows a home screen of four buttons, each leading to one flight-tracking screen. A press is
 * registered with its own event name, passes through runAfterInterstitial, and then reaches a
 * navigate method. That method checks the fragment and context first. Only then does it ask
 * NavigationUtils to move from Ids.FTR_HOME along one action id, with an empty Bundle and default
 * animations. The view binding exists only between onCreateView and onDestroyView.
 */
package com.renviren.android.satellitetracker.app.flight_tracker.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.paywall.databinding.ScrollableButtonsBinding
import com.renviren.android.satellitetracker.app.flight_tracker.activities.CaltaRixActivity
import com.renviren.android.satellitetracker.app.utils.apputils.NavigationUtils
import caltarix.Ids
import utils.isActivityReady
import utils.isContextMissing
import utils.isFragmentInactive
import ui.helpers.setTrackedPressFeedback
import animations.NavAnimations

class FtrHomeFragment : Fragment() {

    /**
     * Non-null only while the view exists, so every access goes through safe calls.
     */
    private var binding: ScrollableButtonsBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ScrollableButtonsBinding.inflate(inflater, container, false)
        // The mapping goes by binding field, not screen position: secondary opens flight inquiry,
        // tertiary nearby airport, primary distance between airports, and action airline route.
        binding?.secondaryButton?.setTrackedPressFeedback(
            eventName = "ftr_home_flight_inquiry_click",
            listener = { onFlightInquiryClicked() }
        )
        binding?.tertiaryButton?.setTrackedPressFeedback(
            eventName = "ftr_home_nearby_airport_click",
            listener = { onNearbyAirportClicked() }
        )
        binding?.primaryButton?.setTrackedPressFeedback(
            eventName = "ftr_home_distance_between_airports_click",
            listener = { onDistanceBetweenAirportsClicked() }
        )
        binding?.actionButton?.setTrackedPressFeedback(
            eventName = "ftr_home_airline_route_click",
            listener = { onAirlineRouteClicked() }
        )
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding here stops this fragment from holding on to a destroyed view.
        binding = null
    }

    private fun navigateToDistanceBetweenAirports() {
        // The check is needed because this method is reached through runAfterInterstitial, where
        // the activity may run the action instead of the click handler. A fragment that is
        // inactive or has no context returns without navigating.
        if (isFragmentInactive(this) || isContextMissing(context)) {
            return
        }

        // Empty, so the destination receives no arguments from this screen; the other three
        // navigate methods do the same.
        val bundle = Bundle()

        val navController = NavHostFragment.findNavController(this)
        NavigationUtils.navigate(
            navController,
            Ids.ACTION_FTR_HOME_TO_DISTANCE_BETWEEN_AIRPORTS,
            Ids.FTR_HOME,
            bundle,
            NavAnimations.builder().build()
        )
    }

    private fun navigateToFlightInquiry() {
        if (isFragmentInactive(this) || isContextMissing(context)) {
            return
        }

        val bundle = Bundle()

        val navController = NavHostFragment.findNavController(this)
        NavigationUtils.navigate(
            navController,
            Ids.ACTION_FTR_HOME_TO_FLIGHT_INQUIRY,
            Ids.FTR_HOME,
            bundle,
            NavAnimations.builder().build()
        )
    }

    private fun navigateToNearbyAirport() {
        if (isFragmentInactive(this) || isContextMissing(context)) {
            return
        }

        val bundle = Bundle()

        val navController = NavHostFragment.findNavController(this)
        NavigationUtils.navigate(
            navController,
            Ids.ACTION_FTR_HOME_TO_NEARBY_AIRPORT,
            Ids.FTR_HOME,
            bundle,
            NavAnimations.builder().build()
        )
    }

    private fun navigateToAirlineRoute() {
        if (isFragmentInactive(this) || isContextMissing(context)) {
            return
        }

        val bundle = Bundle()

        val navController = NavHostFragment.findNavController(this)
        NavigationUtils.navigate(
            navController,
            Ids.ACTION_FTR_HOME_TO_AIRLINE_ROUTE,
            Ids.FTR_HOME,
            bundle,
            NavAnimations.builder().build()
        )
    }

    private fun onFlightInquiryClicked() {
        runAfterInterstitial {
            navigateToFlightInquiry()
        }
    }

    private fun onNearbyAirportClicked() {
        runAfterInterstitial {
            navigateToNearbyAirport()
        }
    }

    private fun onDistanceBetweenAirportsClicked() {
        runAfterInterstitial {
            navigateToDistanceBetweenAirports()
        }
    }

    private fun onAirlineRouteClicked() {
        runAfterInterstitial {
            navigateToAirlineRoute()
        }
    }

    /**
     * Runs the action directly when the activity is not ready, or when it is ready but is not a
     * CaltaRixActivity. For a ready CaltaRixActivity, the action is handed to showInterstitialThen
     * and not run here, so this method never runs it twice.
     */
    private fun runAfterInterstitial(action: Runnable) {
        val activity = activity
        if (!isActivityReady(activity)) {
            action.run()
            return
        }
        // The smart cast on the local val lets showInterstitialThen be called without a second
        // lookup of activity.
        if (activity is CaltaRixActivity) {
            activity.showInterstitialThen(action)
            return
        }
        action.run()
    }
}
