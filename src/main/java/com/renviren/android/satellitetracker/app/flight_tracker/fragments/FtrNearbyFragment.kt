/*
 * Shows a list of airports near the device, driven by its location. After the view exists,
 * onViewCreated asks for location permission; on grant, startLocationTracking registers network
 * and GPS listeners whose fixes go to the shared view model's getNearbyAirports, and results come
 * back through the view model's nearby flow, which fills the adapter. If GPS is off, a dialog asks
 * to enable it and a delayed recheck either starts tracking or leaves the screen. Tapping an
 * airport passes through runAfterRatePrompt and runAfterInterstitial before navigating with the
 * airport in a bundle. onDestroyView unregisters listeners, drops pending checks and releases the
 * binding.
 */
package com.renviren.android.satellitetracker.app.flight_tracker.fragments

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.paywall.databinding.RecyclerListBinding
import com.renviren.android.satellitetracker.app.flight_tracker.activities.CaltaRixActivity
import com.renviren.android.satellitetracker.app.flight_tracker.models.nearby.Airport
import com.renviren.android.satellitetracker.app.flight_tracker.models.nearby.Nearby
import com.renviren.android.satellitetracker.app.utils.apputils.ItemClickListener
import com.renviren.android.satellitetracker.app.utils.apputils.NavigationUtils
import caltarix.CaltaRixViewModel
import caltarix.Ids
import caltarix.StringResources
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import utils.ActivityUtils
import animations.NavAnimations
import app.ui3.PermissionUtils
import app.ui3.RationaleDialog
import app.caltarix.adapters.NearbyAirportAdapter

class FtrNearbyFragment : CaltaRixFragment() {
    /**
     * Scoped to the hosting activity, so the nearby flow and requests are shared with that
     * activity and outlive this fragment's view.
     */
    private val viewModel: CaltaRixViewModel by activityViewModels()

    /**
     * Set in onCreateView and cleared in onDestroyView; every access uses a safe call, so late
     * callbacks after the view is gone update nothing.
     */
    private var binding: RecyclerListBinding? = null
    private var adapter: NearbyAirportAdapter? = null

    /**
     * Assigned in startLocationTracking and kept across view recreation; checkLocationState reads
     * it to recheck GPS.
     */
    private var locationManager: LocationManager? = null
    /**
     * A non-null listener means updates are already registered for that provider;
     * startLocationTracking checks this so re-entering it does not register a second listener.
     */
    private var networkListener: LocationListener? = null
    private var gpsListener: LocationListener? = null
    /**
     * Bound to the main looper, so delayed checks run on the UI thread; its pending callbacks are
     * removed in onDestroyView.
     */
    private val locationCheckHandler = Handler(Looper.getMainLooper())

    /**
     * Filled in onViewCreated; startLocationTracking reads both, so it must not run before
     * onViewCreated has assigned them.
     */
    private lateinit var yesStr: String
    private lateinit var noStr: String

    private fun scheduleLocationCheck() {
        // Waits 500 ms after the enable-location result before rereading provider state.
        locationCheckHandler.postDelayed({ checkLocationState() }, 500)
    }

    private fun checkLocationState() {
        if (ActivityUtils.isActivityGone(activity)) return

        // A null manager compares unequal to true, so it counts as GPS off.
        val isGpsAlive = locationManager?.isProviderEnabled(LocationManager.GPS_PROVIDER) == true

        // GPS now on restarts tracking; otherwise the screen is popped, unless the context or
        // activity is already gone.
        if (isGpsAlive) {
            startLocationTracking()
            return
        }

        if (!ActivityUtils.isContextGone(context) && !ActivityUtils.isActivityGone(activity)) {
            NavHostFragment.findNavController(this).popBackStack()
        }
    }

    /**
     * true hides the list and shows the footer; the default false shows the list again. The badge
     * is hidden in both cases.
     */
    private fun setLoadingState(isLoading: Boolean = false) {
        if (ActivityUtils.isFragmentGone(this) || ActivityUtils.isContextGone(context)) return

        binding?.apply {
            recyclerView?.visibility = if (isLoading) View.GONE else View.VISIBLE
            footerText?.visibility = if (isLoading) View.VISIBLE else View.GONE
            badgeLayout?.visibility = View.GONE
        }
    }

    /**
     * GPS fixes write subtitleText while network fixes write trialText; only failures come back
     * through the callback, while results arrive on the nearby flow.
     */
    private fun fetchByGpsLocation(location: Location) {
        if (ActivityUtils.isFragmentGone(this) || ActivityUtils.isContextGone(context)) return

        binding?.subtitleText?.text = getString(StringResources.fetchingGps)
        viewModel.getNearbyAirports(location) { handleGpsError(it) }
    }

    private fun fetchByNetworkLocation(location: Location) {
        if (ActivityUtils.isFragmentGone(this) || ActivityUtils.isContextGone(context)) return

        binding?.trialText?.text = getString(StringResources.fetchingNetwork)
        viewModel.getNearbyAirports(location) { handleNetworkError(it) }
    }

    /**
     * Restores the list view before showing the error toast.
     */
    private fun handleGpsError(error: Throwable) {
        setLoadingState()
        showError(error)
    }

    private fun handleNetworkError(error: Throwable) {
        setLoadingState()
        showError(error)
    }

    private fun onAirportSelected(airport: Airport) {
        if (ActivityUtils.isFragmentGone(this) || ActivityUtils.isContextGone(context)) return

        // The airport is sent as a parcelable under this key, so the destination has to read the
        // same key.
        val bundle = Bundle().apply { putParcelable("airport_object", airport) }
        val navController = NavHostFragment.findNavController(this)
        NavigationUtils.navigate(
            navController,
            Ids.airportDestination,
            Ids.nearbyDestination,
            bundle,
            NavAnimations.builder().build()
        )
    }

    private fun showNearbyResult(nearbyResponse: Nearby) {
        if (ActivityUtils.isFragmentGone(this) || ActivityUtils.isContextGone(context)) return

        // A missing response shows a toast and backs out; otherwise the adapter's items are
        // replaced by the response's airports.
        if (nearbyResponse.response == null) {
            Toast.makeText(activity, getString(StringResources.nearbyUnavailable), Toast.LENGTH_SHORT).show()
            activity?.onBackPressed()
            return
        }

        adapter?.setItems(nearbyResponse.response.airports)
    }

    private fun showError(error: Throwable) {
        if (ActivityUtils.isFragmentGone(this) || ActivityUtils.isContextGone(context)) return

        // A null message becomes the text "null" through toString, so the toast still shows.
        Toast.makeText(context, getString(StringResources.errorWithMessage, error.message.toString()), Toast.LENGTH_SHORT)
            .show()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both status lines start as the no text and are only updated once startLocationTracking
        // reads the providers.
        yesStr = getString(StringResources.yes)
        noStr = getString(StringResources.no)

        // Initialize UI Texts
        binding?.titleText?.text = getString(StringResources.gpsStatus, noStr)
        binding?.priceText?.text = getString(StringResources.networkStatus, noStr)

        // Check location permission
        context?.let { ctx ->
            PermissionUtils.requestLocationPermission(ctx, object : PermissionUtils.PermissionCallback {
                // A denial does nothing further, leaving both statuses at no.
                override fun onResult(granted: Boolean) {
                    if (granted) startLocationTracking()
                }
            })
        }

        // Start Collecting Data Flows
        viewLifecycleOwner.lifecycleScope.launch {
            // filterNotNull skips empty values and collectLatest cancels an unfinished handling
            // when a newer value arrives; the scope ends with the view, so collection stops in
            // onDestroyView.
            viewModel.nearby.filterNotNull().collectLatest {
                showNearbyResult(it)
                setLoadingState(false)
            }
        }
    }


    fun startLocationTracking() {
        if (ActivityUtils.isContextGone(context) || ActivityUtils.isActivityGone(activity)) return

        // With no context the let yields null, which is not PERMISSION_GRANTED, so the check
        // counts as denied.
        val hasFineLocation = context?.let {
            ContextCompat.checkSelfPermission(
                it,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
        } == PackageManager.PERMISSION_GRANTED

        val hasCoarseLocation = context?.let {
            ContextCompat.checkSelfPermission(
                it,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
        } == PackageManager.PERMISSION_GRANTED

        // Either fine or coarse permission is enough to continue.
        if (!hasFineLocation && !hasCoarseLocation) return


        // Provider flags are nullable through the safe calls; comparing with true below treats
        // null as disabled.
        locationManager = activity?.getSystemService(Context.LOCATION_SERVICE) as LocationManager?
        val isGpsEnabled = locationManager?.isProviderEnabled(LocationManager.GPS_PROVIDER)
        val isNetworkEnabled = locationManager?.isProviderEnabled(LocationManager.NETWORK_PROVIDER)

        val gpsStatus = if (isGpsEnabled == true) yesStr else noStr
        val networkStatus = if (isNetworkEnabled == true) yesStr else noStr

        binding?.titleText?.text = getString(StringResources.gpsStatus, gpsStatus)
        binding?.priceText?.text = getString(StringResources.networkStatus, networkStatus)

        // Network Provider
        if (isNetworkEnabled == true) {
            if (networkListener == null) {
                networkListener = object : LocationListener {
                    override fun onLocationChanged(location: Location) =
                        this@FtrNearbyFragment.fetchByNetworkLocation(location)

                    @Deprecated("...")
                    override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {
                    }

                    override fun onProviderEnabled(provider: String) {}
                    override fun onProviderDisabled(provider: String) {}
                }
                // Updates are requested with a 60000 ms minimum interval and a 10 m minimum
                // distance.
                locationManager?.requestLocationUpdates(
                    LocationManager.NETWORK_PROVIDER,
                    60000,
                    10F,
                    networkListener!!
                )
            }
            // Runs on every call, even when the listener already exists, so each re-entry fetches
            // again from the last cached fix if there is one.
            locationManager?.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
                ?.let { fetchByNetworkLocation(it) }
        }

        // GPS Provider
        if (isGpsEnabled == true) {
            // Both providers can be active at once; each fix from either starts its own view model
            // request.
            if (gpsListener == null) {
                gpsListener = object : LocationListener {
                    override fun onLocationChanged(location: Location) =
                        this@FtrNearbyFragment.fetchByGpsLocation(location)

                    @Deprecated("...")
                    override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {
                    }

                    override fun onProviderEnabled(provider: String) {}
                    override fun onProviderDisabled(provider: String) {}
                }
                locationManager?.requestLocationUpdates(
                    LocationManager.GPS_PROVIDER,
                    60000,
                    10F,
                    gpsListener!!
                )
            }
            locationManager?.getLastKnownLocation(LocationManager.GPS_PROVIDER)
                ?.let { fetchByGpsLocation(it) }
        } else {
            (activity as? CaltaRixActivity)?.also { hostActivity ->
                RationaleDialog.requestEnableLocation(hostActivity, hostActivity.registerResultAction {
                    // Runs when the enable-location request returns; the delayed check then tracks
                    // or pops the screen.
                    scheduleLocationCheck()
                })
            }
        }
    }

    fun runAfterInterstitial(runnable: Runnable) {
        // With the activity gone, or a host that is not CaltaRixActivity, the runnable runs at
        // once; otherwise it runs after showInterstitialThen.
        if (ActivityUtils.isActivityGone(activity)) return runnable.run()

        if (activity is CaltaRixActivity)
            (activity as CaltaRixActivity).showInterstitialThen(runnable)
        else
            runnable.run()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = RecyclerListBinding.inflate(
            inflater,
            container,
            false
        )

        adapter = NearbyAirportAdapter(ArrayList(), object : ItemClickListener {
            override fun onItemClick(view: View?, position: Int) {
                // Negative positions, such as RecyclerView's NO_POSITION of -1, are ignored; the
                // item is looked up in the adapter at click time.
                if (position >= 0) {
                    val item = adapter?.getItem(position)
                    item?.let {
                        runAfterRatePrompt {
                            runAfterInterstitial(Runnable {
                                onAirportSelected(it)
                            })
                        }
                    }
                }
            }
        })

        binding?.recyclerView?.layoutManager = LinearLayoutManager(activity)
        binding?.recyclerView?.setHasFixedSize(true)
        binding?.recyclerView?.adapter = adapter
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Remove location listeners
        networkListener?.let { locationManager?.removeUpdates(it) }
        gpsListener?.let { locationManager?.removeUpdates(it) }
        // Passing null removes every pending callback, so no delayed checkLocationState runs after
        // the view is gone.
        locationCheckHandler.removeCallbacksAndMessages(null)

        // Clearing the listeners lets startLocationTracking register them again for a new view;
        // the binding is dropped so the view can be freed.
        networkListener = null
        gpsListener = null
        binding = null
    }
}
