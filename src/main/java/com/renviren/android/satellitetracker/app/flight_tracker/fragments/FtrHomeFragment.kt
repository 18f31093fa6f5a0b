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
import ui.attachTrackedPressFeedback
import navigation.NavOptionsProvider

class FtrHomeFragment : Fragment() {

    private var binding: ScrollableButtonsBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ScrollableButtonsBinding.inflate(inflater, container, false)
        binding?.secondaryButton?.attachTrackedPressFeedback(
            flowTag = "ftr_home_flight_inquiry_click",
            onClickListener = { onFlightInquiryClicked() }
        )
        binding?.tertiaryButton?.attachTrackedPressFeedback(
            flowTag = "ftr_home_nearby_airport_click",
            onClickListener = { onNearbyAirportClicked() }
        )
        binding?.primaryButton?.attachTrackedPressFeedback(
            flowTag = "ftr_home_distance_between_airports_click",
            onClickListener = { onDistanceBetweenAirportsClicked() }
        )
        binding?.actionButton?.attachTrackedPressFeedback(
            flowTag = "ftr_home_airline_route_click",
            onClickListener = { onAirlineRouteClicked() }
        )
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun navigateToDistanceBetweenAirports() {
        if (isFragmentInactive(this) || isContextMissing(context)) {
            return
        }

        val bundle = Bundle()

        val navController = NavHostFragment.findNavController(this)
        NavigationUtils.navigateSafely(
            navController,
            Ids.ACTION_FTR_HOME_TO_DISTANCE_BETWEEN_AIRPORTS,
            Ids.FTR_HOME,
            bundle,
            NavOptionsProvider.current().options
        )
    }

    private fun navigateToFlightInquiry() {
        if (isFragmentInactive(this) || isContextMissing(context)) {
            return
        }

        val bundle = Bundle()

        val navController = NavHostFragment.findNavController(this)
        NavigationUtils.navigateSafely(
            navController,
            Ids.ACTION_FTR_HOME_TO_FLIGHT_INQUIRY,
            Ids.FTR_HOME,
            bundle,
            NavOptionsProvider.current().options
        )
    }

    private fun navigateToNearbyAirport() {
        if (isFragmentInactive(this) || isContextMissing(context)) {
            return
        }

        val bundle = Bundle()

        val navController = NavHostFragment.findNavController(this)
        NavigationUtils.navigateSafely(
            navController,
            Ids.ACTION_FTR_HOME_TO_NEARBY_AIRPORT,
            Ids.FTR_HOME,
            bundle,
            NavOptionsProvider.current().options
        )
    }

    private fun navigateToAirlineRoute() {
        if (isFragmentInactive(this) || isContextMissing(context)) {
            return
        }

        val bundle = Bundle()

        val navController = NavHostFragment.findNavController(this)
        NavigationUtils.navigateSafely(
            navController,
            Ids.ACTION_FTR_HOME_TO_AIRLINE_ROUTE,
            Ids.FTR_HOME,
            bundle,
            NavOptionsProvider.current().options
        )
    }

    private fun onFlightInquiryClicked() {
        runWhenDataReady {
            navigateToFlightInquiry()
        }
    }

    private fun onNearbyAirportClicked() {
        runWhenDataReady {
            navigateToNearbyAirport()
        }
    }

    private fun onDistanceBetweenAirportsClicked() {
        runWhenDataReady {
            navigateToDistanceBetweenAirports()
        }
    }

    private fun onAirlineRouteClicked() {
        runWhenDataReady {
            navigateToAirlineRoute()
        }
    }

    private fun runWhenDataReady(action: Runnable) {
        val activity = activity
        if (isActivityReady(activity)) {
            action.run()
            return
        }
        if (activity is CaltaRixActivity) {
            activity.showInterstitialThen(action)
            return
        }
        action.run()
    }
}
