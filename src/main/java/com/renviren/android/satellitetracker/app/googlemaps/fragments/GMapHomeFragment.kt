/*
 * Shows a MapView centred on a Location taken from the fragment arguments. onCreate reads the
 * Location, onViewCreated creates the MapView and requests the GoogleMap asynchronously, and
 * onMapReady keeps the map and moves its camera. The start, resume, pause, stop and destroy-view
 * callbacks each pass their event on to the MapView.
 */
package com.renviren.android.satellitetracker.app.googlemaps.fragments

import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.renviren.android.satellitetracker.app.apputils.AppUtils
import com.renviren.android.satellitetracker.app.databinding.FragmentGMapHomeBinding
import ads.FragmentChecks

class GMapHomeFragment : Fragment (), OnMapReadyCallback {

    private var _binding: FragmentGMapHomeBinding? = null
    /**
     * Non-null only between onCreateView and onDestroyView; the !! throws if it is read outside
     * that window.
     */
    private val binding get() = _binding!!
    /**
     * Stays null when the fragment has no arguments, and onMapReady then centres on latitude 0,
     * longitude 0.
     */
    private var location: Location? = null
    private var map: GoogleMap? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Use the arguments to gain access to the location.
        arguments.let {
            if (it != null) {
                // The same bundle that was just checked to be non-null.
                val bundle = requireArguments()
                // Retrieve the devices current location.
                location = bundle.let{ AppUtils.getParcelableFromBundle(it, "location_object_key", Location::class.java) }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentGMapHomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The MapView is destroyed while the binding still exists, since reading binding after
        // _binding is cleared would throw.
        binding.mapView.onDestroy()
        _binding = null
    }

    override fun onMapReady(googleMap: GoogleMap) {
        // Initializes the maps SDK if needed and keeps the map instance.
        if (!FragmentChecks.isGooglePlayServicesAvailable(activity)) {
            MapsInitializer.initialize(requireActivity())
        }
        map = googleMap

        // Center and zoom the Google Map on the devices location.
        map?.apply {
            // A location at latitude 52.5, longitude 13.4 gives LatLng(52.5, 13.4); with no
            // location the centre is LatLng(0.0, 0.0).
            val center = location?.run { LatLng(this.latitude, this.longitude) } ?: LatLng(0.0, 0.0)
            moveCamera(CameraUpdateFactory.newLatLngZoom(center, 4f))
            // The camera jumps to zoom 4, zoomIn starts an animation towards zoom 5, and the 2000
            // ms zoomTo(4f) that follows animates back, so the view settles at zoom 4.
            animateCamera(CameraUpdateFactory.zoomIn())
            animateCamera(CameraUpdateFactory.zoomTo(4f), 2000, null)

        }

    }

    override fun onStart() {
        super.onStart()
        binding.mapView.onStart()
    }

    override fun onResume() {
        binding.mapView.onResume()
        super.onResume()
    }

    override fun onPause() {
        binding.mapView.onPause()
        super.onPause()
    }

    override fun onStop() {
        binding.mapView.onStop()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Needed to call the Google maps instance.
        binding.mapView.onCreate(savedInstanceState)
        binding.mapView.getMapAsync(this)
    }

}
