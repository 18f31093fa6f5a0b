/*
 * Shows flights on a map around the user's position and lets the user search for a flight, open a
 * flight's details, or go to the paywall or the settings screen. setupMap starts the MapView and
 * asks for the map. onMapReady then configures it, starts collecting the view model's flights and
 * errors, and moves the camera to a last known device fix or an IP-based location before fetching
 * flights for that point. Network and GPS listeners feed updateLocation, which moves the camera
 * again and forces a refetch. Tapping a marker looks up its Response by tag, loads airport
 * details, and ends in showFlightDetails. onDestroyView tears down the listeners, pending handler
 * work, the map and the marker maps, because all of them belong to the view.
 */
package com.renviren.android.satellitetracker.app.flight_tracker.fragments

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.selnodex.PaywallEntryPoint
import app.paywall.databinding.MapFragmentBinding
import app.picker.FlightDetailsPopup
import app.picker.SearchFlightDialog
import analytics.AnalyticsEvent
import analytics.logEvent
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.renviren.android.satellitetracker.app.flight_tracker.activities.CaltaRixActivity
import com.renviren.android.satellitetracker.app.flight_tracker.database.FtrDatabase
import com.renviren.android.satellitetracker.app.flight_tracker.models.flight.Flight
import com.renviren.android.satellitetracker.app.flight_tracker.models.flight.Response
import com.renviren.android.satellitetracker.app.flight_tracker.paywall.PaywallActivity
import caltarix.Drawables
import caltarix.CaltaRixViewModel
import caltarix.Ids
import caltarix.StringResources
import geo.LocationProvider
import geo.MapCameraHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import listeners.DialogCallback
import app.ui3.PermissionUtils
import app.ui3.RationaleDialog
import features.FeatureFlags
import pending.PendingDialogs
import utils.ActivityUtils

/**
 * The fragment is its own OnMapReadyCallback, so setupMap can pass this to getMapAsync and
 * onMapReady runs once the map is ready.
 */
class FtrFlightInquiryFragment : CaltaRixFragment(), OnMapReadyCallback {

    // Views
    internal var binding: MapFragmentBinding? = null

    // Map & Location
    internal var googleMap: GoogleMap? = null
    /**
     * Assigned only in startLocationUpdates. Until then removeLocationListeners removes nothing,
     * and checkGpsAndLocate sees GPS as disabled because a null result is not equal to true.
     */
    private var locationManager: LocationManager? = null
    /**
     * The last position the camera was moved to, whether from a last known fix, a listener update
     * or the IP-based lookup.
     */
    private var currentLocation: LatLng? = null

    // Flight data
    internal var flight: Flight? = null
    /**
     * Stays non-null while registered, so repeated startLocationUpdates calls do not register a
     * second listener. removeLocationListeners resets it to null so a later call registers again.
     */
    private var networkListener: LocationListener? = null
    private var gpsListener: LocationListener? = null
    /**
     * Bound to the main looper, so the delayed GPS check runs on the UI thread. Its pending
     * callbacks are dropped in onDestroyView.
     */
    private val gpsCheckHandler = Handler(Looper.getMainLooper())

    // ViewModels
    private val viewModel by activityViewModels<CaltaRixViewModel>()

    // State
    internal val markers = HashMap<String, Marker>()
    /**
     * Keyed by the same string stored as a marker's tag, which is how onMarkerClicked finds the
     * Response behind a tapped marker.
     */
    internal val responses = HashMap<String, Response>()

    // Marker icon, created on first use
    val markerIcon: BitmapDescriptor by lazy { BitmapDescriptorFactory.fromResource(Drawables.ic_plane) }

    // ================= Fragment lifecycle =================

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A new binding is created for each view. It is nulled in onDestroyView, so every later
        // binding?. access after that does nothing.
        binding = MapFragmentBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupMap()
        setupClickListeners()
        // Runs on every view creation, so a search requested while the view was gone is shown as
        // soon as the view comes back.
        showSearchDialogIfPending()
    }

    override fun onMapReady(map: GoogleMap) {

        // Initialization is skipped while the activity is finishing; requireActivity is only
        // reached when the activity is not finishing.
        if (!ActivityUtils.isFinishingActivity(activity)) {
            MapsInitializer.initialize(requireActivity())
        }

        // Configure map UI
        map.uiSettings.apply {
            isCompassEnabled = false
            isMapToolbarEnabled = false
            isMyLocationButtonEnabled = false
        }

        // The only place googleMap is set. Until this runs, updateLocation and showFlightMarkers
        // return without doing anything.
        googleMap = map

        // Set marker click listener
        map.setOnMarkerClickListener { marker -> onMarkerClicked(marker) }

        // Observe flight data
        viewLifecycleOwner.lifecycleScope.launch {
            // Null values are skipped. collectLatest cancels the handling of a previous value when
            // a newer one arrives.
            viewModel.flights.filterNotNull().collectLatest { resource ->
                OnFlightLoaded(this@FtrFlightInquiryFragment).invoke(resource)
            }
        }
        // Hides the progress bar that a forced fetch may have shown, then shows the error message
        // as a toast.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.errorEvents.collect { message ->
                binding?.progressBar?.visibility = View.GONE
                Toast.makeText(activity, getString(StringResources.errorWithMessage, message), Toast.LENGTH_SHORT).show()
            }
        }

        // Set initial location
        if (PermissionUtils.hasLocationPermission()) {
            val locationManager = requireContext().getSystemService(
                Context.LOCATION_SERVICE
            ) as LocationManager

            // The GPS fix is preferred and the network fix is the fallback. If both are null, the
            // IP-based location is used instead.
            val location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER)
                ?: locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)

            if (location != null) {
                currentLocation = LatLng(location.latitude, location.longitude)
                MapCameraHelper.moveCamera(map, currentLocation!!)
                updateMapLocation(currentLocation)
                // Returning here skips the IP-based lookup once a device fix has positioned the
                // camera.
                return
            }
            goToIpBasedLocation()
        } else {
            goToIpBasedLocation()
        }
    }

    override fun onResume() {
        // The MapView is resumed here as well as in setupMap, so it gets the resume call on every
        // fragment resume.
        binding?.mapView?.onResume()
        super.onResume()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        removeLocationListeners()
        // A null token removes every pending callback and message, so a scheduled GPS check cannot
        // run against a destroyed view.
        gpsCheckHandler.removeCallbacksAndMessages(null)
        binding?.mapView?.onDestroy()
        binding = null
        googleMap = null
        // Both maps are cleared because their markers belonged to the map that was just destroyed.
        markers.clear()
        responses.clear()
    }

    // ================= Setup UI =================

    fun setupMap() {
        binding?.mapView?.apply {
            // Passing null means no saved map state is restored. onResume is called straight away
            // so the map starts without waiting for the fragment's onResume.
            onCreate(null)
            onResume()
            getMapAsync(this@FtrFlightInquiryFragment)
        }
    }

    fun setupClickListeners() {
        // The same flag decides in showFlightOrPaywall whether a searched flight is shown or the
        // paywall opens.
        val isEnabled = FeatureFlags.isEnabled()
        binding?.setEnabledFlag(isEnabled)

        binding?.container?.setOnClickListener {
            requireContext().logEvent(
                AnalyticsEvent.CustomEvent("toolbar_premium_button_clicked")
            )
            val entryPoint = PaywallEntryPoint.Toolbar
            val activity = requireActivity()
            val intent = Intent(activity, PaywallActivity::class.java)
            // The entry point key travels to PaywallActivity as an extra, so the paywall knows it
            // was opened from the toolbar.
            intent.putExtra("paywall_entry_point", entryPoint.key)
            activity.startActivity(intent)
        }

        binding?.overlay?.setOnClickListener {
            requireContext().logEvent(
                AnalyticsEvent.CustomEvent("toolbar_settings_clicked")
            )
            findNavController().navigate(Ids.settingsFragment)
        }

        binding?.imageView?.setOnClickListener {
            context?.let {
                // The permission result is handled by PermissionResult, which receives this
                // fragment.
                PermissionUtils.requestLocationPermission(
                    it,
                    PermissionResult(this)
                )
            }
        }
    }

    @SuppressLint("MissingPermission")
    fun startLocationUpdates() {

        // After the helper's check, the code below also checks directly: it continues if either
        // fine or coarse location is granted, and returns when the context is null or neither is
        // granted.
        if (!PermissionUtils.hasLocationPermission()) return

        val fineContext = context
        if (fineContext == null || ActivityCompat.checkSelfPermission(
                fineContext, ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            val coarseContext = context
            if (coarseContext == null || ActivityCompat.checkSelfPermission(
                    coarseContext, ACCESS_COARSE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED
            ) return
        }

        locationManager = activity?.getSystemService(Context.LOCATION_SERVICE) as LocationManager?

        val isGpsEnabled = locationManager?.isProviderEnabled(LocationManager.GPS_PROVIDER)
        val isNetworkEnabled = locationManager?.isProviderEnabled(
            LocationManager.NETWORK_PROVIDER
        )

        // Network Provider
        if (isNetworkEnabled == true) {
            // Updates are requested at most every 60,000 ms and only after a move of at least 10
            // m.
            if (networkListener == null) {
                networkListener = object : LocationListener {
                    override fun onLocationChanged(location: Location) {
                        updateLocation(location)
                    }

                    @Deprecated("Deprecated in Java")
                    override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {}
                    override fun onProviderEnabled(provider: String) {}
                    override fun onProviderDisabled(provider: String) {}
                }

                locationManager?.requestLocationUpdates(
                    LocationManager.NETWORK_PROVIDER,
                    60_000L,
                    10f,
                    networkListener!!
                )
            }

            // Initial Network location
            locationManager?.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)?.let {
                updateLocation(it)
            }
        }

        // GPS Provider
        if (isGpsEnabled == true) {
            if (gpsListener == null) {
                gpsListener = object : LocationListener {
                    override fun onLocationChanged(location: Location) {
                        updateLocation(location)
                    }

                    @Deprecated("Deprecated in Java")
                    override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {}
                    override fun onProviderEnabled(provider: String) {}
                    override fun onProviderDisabled(provider: String) {}
                }
                locationManager?.requestLocationUpdates(
                    LocationManager.GPS_PROVIDER,
                    60_000L,
                    10f,
                    gpsListener!!
                )
            }

            // The GPS fix is applied after the network one, so when both exist the camera ends on
            // the GPS position.
            locationManager?.getLastKnownLocation(LocationManager.GPS_PROVIDER)?.let {
                updateLocation(it)
                return
            }
        } else {
            // When GPS is off, the rationale dialog asks the user to enable location. Its result
            // action calls retryGpsCheck, which checks again 500 ms later.
            if (activity != null && activity is CaltaRixActivity) {
                RationaleDialog.requestEnableLocation(
                    activity!!,
                    (activity as CaltaRixActivity).registerResultAction {
                        retryGpsCheck()
                    }
                )
            }
        }
    }

    fun showSearchDialogIfPending() {
        // A pending request is consumed here: the dialog is shown and the flag is cleared.
        if (PendingDialogs.hasPending()) {
            showSearchFlightDialog()
            PendingDialogs.setPending(false)
        }

        // Registers the callback that opens the search dialog when a search is requested later.
        PendingDialogs.enqueue { onSearchRequested() }
    }

    // ================= Location Handling =================

    private fun updateLocation(location: Location) {
        // Location updates that arrive before the map is ready are dropped; they do not change
        // currentLocation.
        if (googleMap == null) return
        currentLocation = LatLng(location.latitude, location.longitude)
        MapCameraHelper.moveCamera(googleMap!!, currentLocation!!)
        // showProgress = true shows the progress bar and sets force on the fetch. The calls from
        // onMapReady and goToIpBasedLocation leave both off.
        updateMapLocation(currentLocation, showProgress = true)
    }

    private fun updateMapLocation(location: LatLng?, showProgress: Boolean = false) {
        if (location == null) return
        if (showProgress) binding?.progressBar?.visibility = View.VISIBLE
        viewModel.fetchAllFlights(
            lat = location.latitude,
            lon = location.longitude,
            force = showProgress
        )
    }

    private fun removeLocationListeners() {
        // Each listener is unregistered from the same manager it was registered with, then both
        // fields are reset so startLocationUpdates can register again.
        networkListener?.let { listener ->
            locationManager?.removeUpdates(listener)
        }
        gpsListener?.let { listener ->
            locationManager?.removeUpdates(listener)
        }
        networkListener = null
        gpsListener = null
    }

    private fun retryGpsCheck() {
        scheduleGpsCheck()
    }

    private fun scheduleGpsCheck() {
        gpsCheckHandler.postDelayed(
            {
                checkGpsAndLocate()
            }, 500L
        )
    }

    private fun checkGpsAndLocate() {
        // Stops when the activity is finishing, since startLocationUpdates would show dialogs and
        // register listeners for it.
        if (ActivityUtils.isFinishingActivity(activity)) return

        // Check if GPS is enabled
        val isGpsEnabled = locationManager?.isProviderEnabled(LocationManager.GPS_PROVIDER) == true

        if (!isGpsEnabled) return

        // GPS is enabled, proceed with location update
        startLocationUpdates()
    }

    private fun goToIpBasedLocation() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Launched in the view's lifecycle scope, so the lookup is cancelled if the view is
            // destroyed while it waits.
            val location = LocationProvider.getLocation()
            currentLocation = location
            MapCameraHelper.moveCamera(googleMap!!, location)
            updateMapLocation(location)
        }
    }

    // ================= Search Dialog =================

    private fun showSearchFlightDialog(): SearchFlightDialog? {
        // Returns null and shows nothing when the fragment has no activity. Otherwise the dialog
        // is shown before it is returned.
        return activity?.let { act ->
            SearchFlightDialog(act) { dataResponse ->
                context?.logEvent(
                    AnalyticsEvent.CustomEvent("flight_inquiry_submit_clicked")
                )
                Log.d("MYM_Rate", "showSearchFlightDialog")
                // Submitting logs the event first; showing the flight or opening the paywall goes
                // through runAfterRatePrompt.
                runAfterRatePrompt { showFlightOrPaywall(dataResponse) }
            }
        }.also { it?.show() }
    }

    private fun onSearchRequested() {
        showSearchFlightDialog()
        // Clears the pending flag because the dialog has just been shown for this request.
        PendingDialogs.setPending(false)
    }

    // ================= Flight Handling =================

    internal fun handleFlight(flight: Flight) {
        // The flight is stored even when the map is not ready or the flight has no response, in
        // which cases no markers are drawn.
        this.flight = flight
        showFlightMarkers(flight)
    }

    private fun showFlightMarkers(flight: Flight) {
        if (googleMap == null) return

        // A null response means nothing was found, so the user gets a toast and no markers are
        // added.
        if (flight.response == null) {
            Toast.makeText(activity, getString(StringResources.no_flight_found), Toast.LENGTH_SHORT).show()
            return
        }

        // Uses the fragment's lifecycleScope, not the view's, on the main dispatcher, because
        // marker work touches the map.
        lifecycleScope.launch(Dispatchers.Main) {
            AddMarkersFilter(flight, this@FtrFlightInquiryFragment).run()
        }
    }

    @SuppressLint("PotentialBehaviorOverride")
    private fun onMarkerClicked(marker: Marker): Boolean {
        // A tag that is not a String becomes a null key, which finds no entry, so the tap opens no
        // details.
        val response = responses[marker.tag as? String]
        response?.let { loadFlightCountries(it) }
        // Returning false keeps the map's default marker handling, which centers the camera and
        // shows the info window.
        return false
    }

    private fun showFlightOrPaywall(dataResponse: Response) {
        // With the flag on, the camera moves to the searched flight's coordinates. Otherwise the
        // paywall opens with the flight_inquiry entry point.
        if (FeatureFlags.isEnabled()) {
            MapCameraHelper.moveCamera(
                googleMap!!,
                LatLng(dataResponse.lat.toDouble(), dataResponse.lng.toDouble())
            )
            return
        }

        context?.let { ctx ->
            val entryPoint = PaywallEntryPoint.Custom("flight_inquiry")
            val intent = Intent(ctx, PaywallActivity::class.java)
            intent.putExtra("paywall_entry_point", entryPoint.key)
            ctx.startActivity(intent)
        }
    }

    // ================= Database =================

    private fun loadFlightCountries(response: Response) {

        val isFragmentDetached = ActivityUtils.isFragmentDetached(this)
        val isContextDetached = ActivityUtils.isContextDetached(context)
        // Returns before requireContext below, which would throw once the fragment is detached.
        if (isFragmentDetached || isContextDetached) return

        // This scope is created fresh on each call and is not tied to the fragment's or the view's
        // lifecycle.
        val scope = CoroutineScope(SupervisorJob())
        val db = FtrDatabase.getDatabase(requireContext())

        val depCountryName = ""
        val arrCountryName = ""

        scope.launch {
            // The response, database and country names are passed to LoadAirportDetails together
            // with this fragment.
            LoadAirportDetails(response, db, depCountryName, arrCountryName, this@FtrFlightInquiryFragment).run()
        }
    }

    // ================= Flight Details Dialog =================

    internal fun showFlightDetails(response: Response, departureCountryName: String?, arrivalCountryName: String?) {
        // Nothing is shown while the activity is finishing or when the fragment has no activity.
        if (!ActivityUtils.isFinishingActivity(activity)) {

            val dialog = activity?.let { act ->
                FlightDetailsPopup(
                    act,
                    response,
                    departureCountryName.orEmpty(),
                    arrivalCountryName.orEmpty(),
                    object : DialogCallback {
                        override fun onDismiss() {
                            Log.d("MYM_Rate", "flightDetailsDialog closed")
                            // Dismissing the popup calls runAfterRatePrompt with an empty action,
                            // so only the rate prompt step runs.
                            runAfterRatePrompt { }
                        }
                    }
                )
            }
            dialog?.show()
        }
    }
}
