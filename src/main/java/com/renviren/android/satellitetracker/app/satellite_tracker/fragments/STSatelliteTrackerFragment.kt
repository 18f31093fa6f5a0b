/*
 * Runs the satellite tracker screen by feeding the view model's live data into the inherited map,
 * heading, location and position updaters, and by switching between the map and a satellite
 * details panel. The menu button opens the details panel at once for premium users and on the
 * first non-premium use. Later non-premium taps show a loading dialog, and when that completes it
 * asks the hosting SatelliteTrackerActivity for the dialog tagged for this view. View state exists
 * only between onCreateView and onDestroyView, so all binding access must happen inside that
 * window.
 */
package com.renviren.android.satellitetracker.app.satellite_tracker.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.renviren.android.satellitetracker.app.satellite_tracker.activities.SatelliteTrackerActivity
import com.renviren.android.satellitetracker.app.satellite_tracker.utilities.STSharedPrefUtils

import features.FeatureFlags

import utils.isNotAttached
import utils.isNull
import utils.isUnavailable

import dialogs.LoadingDialog

import base.BaseTrackerFragment

import listeners.LoadingDialogListener

import databinding.FragmentSatelliteTrackerBinding

class STSatelliteTrackerFragment : BaseTrackerFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView, and the binding getter throws a
     * NullPointerException if it is read outside that window.
     */
    private var _binding: FragmentSatelliteTrackerBinding ?= null
    private val binding: FragmentSatelliteTrackerBinding
        get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentSatelliteTrackerBinding.inflate(inflater, container, false)
        val view = binding.root

        // Listeners and observers are wired before the view is returned, so they use the binding
        // just set, and observers stop with the view lifecycle.
        setClickListeners()
        setObservers()

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs every time a view is created, which includes a view rebuilt for the same fragment
        // instance.
        viewModel().initialize()

        // The extra section of the details layout is always hidden on this screen.
        binding.satelliteDetailsLayout.extraLayout.visibility = View.GONE
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Drops the binding so the fragment does not keep the destroyed view hierarchy.
        _binding = null
    }

    // INITIALIZE

    private fun setClickListeners() {
        binding.menuButton.setOnClickListener {
            onMenuClick()
            logEvent("tracker_menu_click")
        }
        binding.satelliteDetailsLayout.closeButton.setOnClickListener {
            showMap()
        }
    }

    private fun setObservers() {
        viewModel().mapData().observe(viewLifecycleOwner) {
            // Each map update refreshes both the azimuth and elevation readouts and the details
            // panel, so the panel is current even while hidden.
            updateMap(it, binding.azimuthTextview, binding.elevationTextview)
            updateSatelliteDetails(it, binding.satelliteDetailsLayout)
        }
        viewModel().allHeading().observe(viewLifecycleOwner) {
            updateHeading(it, binding.compassBgImageview, binding.compassNeedleImageview, binding.degreeTextview, binding.turnMessageTextview, false)
        }
        viewModel().location().observe(viewLifecycleOwner) {
            updateLocation(it)
        }
        viewModel().geoPosition().observe(viewLifecycleOwner) {
            updatePosition(it)
        }
    }

    // SHOW

    private fun showMap() {
        // Leaves the views untouched when the fragment has no context or is detached, and the
        // other show methods use the same guard.
        if (this@STSatelliteTrackerFragment.context.isNull()) return
        if (this@STSatelliteTrackerFragment.isNotAttached()) return

        binding.satelliteDetailsLayout.detailsContainer.visibility = View.GONE
        binding.menuButton.visibility = View.VISIBLE
    }

    private fun showSatelliteDetails() {
        if (this@STSatelliteTrackerFragment.context.isNull()) return
        if (this@STSatelliteTrackerFragment.isNotAttached()) return

        binding.menuButton.visibility = View.GONE
        binding.satelliteDetailsLayout.detailsContainer.visibility = View.VISIBLE
    }

    private fun onMenuClick() {
        if (this@STSatelliteTrackerFragment.context.isNull()) return
        if (this@STSatelliteTrackerFragment.isNotAttached()) return

        // Premium users skip both the counter check and the loading dialog.
        if (FeatureFlags.isPremium()) {
            showSatelliteDetails()
            return
        }
        // the first time the details are shown without an ad
        if (STSharedPrefUtils.getMenuSatelliteViewShowNumber() == 0L) {
            showSatelliteDetails()
            // Storing 1 sends every later non-premium tap to the loading dialog, because the
            // counter is only compared with 0 here.
            STSharedPrefUtils.setMenuSatelliteViewShowNumber(1L)
        } else {
            showLoadingDialog()
        }
    }

    private fun showLoadingDialog() {
        if (this@STSatelliteTrackerFragment.context.isNull()) return
        if (this@STSatelliteTrackerFragment.activity.isUnavailable()) return

        // With no activity the dialog is null, so the safe calls below do nothing.
        val dialog = activity?.let { LoadingDialog(it) }
        dialog?.show()
        dialog?.setListener(object: LoadingDialogListener {

            override fun onDismissed() {}

            // Only completion leads on to the tagged dialog, and dismissal ends the flow here.
            override fun onCompleted() {
                showSatelliteViewDialog()
            }
        })
    }

    private fun showSatelliteViewDialog() {
        if (this@STSatelliteTrackerFragment.activity.isUnavailable()) return
        // showDialogForTag exists only on SatelliteTrackerActivity, so any other host activity gets no ad.
        if (this@STSatelliteTrackerFragment.activity !is SatelliteTrackerActivity) return

        // This cast cannot fail, because the type check above has already returned for any other
        // activity.
        val activity = this@STSatelliteTrackerFragment.activity as SatelliteTrackerActivity
        activity.showDialogForTag(
            tag = "menu_satellite_tracker_view"
        )
    }
}
