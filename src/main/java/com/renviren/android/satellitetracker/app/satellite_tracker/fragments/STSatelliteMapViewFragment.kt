/*
 * Shows a tracked satellite on an osmdroid map, with a station pin, a satellite marker and a red
 * trail of past positions drawn over inverted grayscale tiles, plus compass, azimuth and elevation
 * readouts and a menu and details panel. Observers registered in onCreateView take view model
 * updates and route them to onLocationUpdated, onSatellitePosition with drawTrail, and
 * drawSatelliteMarker. These write into fixed overlay slots 0, 1 and 2, which onViewCreated adds
 * before it starts the updates. The locationCentered and satelliteCentered flags limit automatic
 * centering to one move each; the control buttons reset or override them. The remaining methods
 * switch visibility between the menu button, the menu layout and the details container.
 */
package com.renviren.android.satellitetracker.app.satellite_tracker.fragments

import android.content.Context
import android.graphics.Color
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.graphics.Rect
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import base.BaseSatelliteFragment
import callbacks.DialogCallback
import ads.FragmentChecks
import com.renviren.android.satellitetracker.app.satellite_tracker.activities.SatelliteTrackerActivity
import com.renviren.android.satellitetracker.app.satellite_tracker.models.STGeoPos
import com.renviren.android.satellitetracker.app.satellite_tracker.utilities.STSharedPrefUtils
import features.FeatureFlags
import databinding.STFragmentSatelliteMapBinding
import dialogs.LoadingDialog
import org.osmdroid.config.Configuration
import org.osmdroid.tileprovider.tilesource.TileSourceFactory
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.CustomZoomButtonsController
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.FolderOverlay
import org.osmdroid.views.overlay.Marker
import org.osmdroid.views.overlay.Polyline
import resources.R

class STSatelliteMapViewFragment : BaseSatelliteFragment() {

    /**
     * Set after the first automatic centering on the user's location. Later location updates then
     * leave the camera alone, while the my-location button passes ignoreCheck to recenter anyway.
     */
    private var locationCentered: Boolean = false
    /**
     * Set once the map has been centered on the satellite. Only the satellite-location button
     * clears it, so the next satellite position recenters exactly once.
     */
    private var satelliteCentered: Boolean = false
    /**
     * Non-null only between onCreateView and onDestroyView; the binding getter throws if it is
     * read outside that window.
     */
    private var viewBinding: STFragmentSatelliteMapBinding? = null

    private val binding
        get() = viewBinding!!

    /**
     * Latitude range of osmdroid's tile system. It sets the minimum zoom, which fits the whole
     * range on screen, and it limits vertical scrolling.
     */
    private val minLatitude = MapView.getTileSystem().minLatitude
    private val maxLatitude = MapView.getTileSystem().maxLatitude

    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = 36f
        style = Paint.Style.FILL
        color = Color.parseColor("#CCFFFFFF")
        setShadowLayer(3f, 3f, 3f, Color.BLACK)
    }
    private val textBounds = Rect()

    /**
     * Copied into the outline paint of each trail polyline.
     */
    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        strokeWidth = 3f
        style = Paint.Style.STROKE
        color = Color.RED
        strokeCap = Paint.Cap.ROUND
        strokeJoin = Paint.Join.ROUND
    }

    /**
     * Collects the trail polylines for the selected satellite; drawTrail places it into overlay
     * slot 2.
     */
    private var trailOverlay = FolderOverlay()
    /**
     * Every satellite position received since the last satellite selection, in arrival order.
     */
    private var trailPoints: MutableList<GeoPoint> = ArrayList()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        viewBinding = STFragmentSatelliteMapBinding.inflate(inflater, container, false)
        val layout = binding.root

        // events
        binding.mapControls.zoomInButton.setOnClickListener {
            binding.mapView.controller.zoomIn()
            logEvent("zoom_in_click")
        }
        binding.mapControls.zoomOutButton.setOnClickListener {
            binding.mapView.controller.zoomOut()
            logEvent("zoom_out_click")
        }
        binding.mapControls.myLocationButton.setOnClickListener {
            centerOnMyLocation(true)
            logEvent("my_location_click")
        }
        binding.mapControls.satelliteLocationButton.setOnClickListener {
            // Only clears the flag; the map moves when the next satellite position arrives and
            // centerOnSatellite finds the flag cleared.
            satelliteCentered = false

            logEvent("satellite_location_click")
        }
        binding.mapMenuButton.setOnClickListener {
            showMapViewMenuOrDialog()
            logEvent("map_view_menu_click")
        }
        binding.mapControls.closeMenuButton.setOnClickListener {
            showMapMenuButton()
        }
        binding.mapControls.satelliteDetailsButton.setOnClickListener {
            showSatelliteDetails()
            logEvent("satellite_details_click")
        }
        binding.satelliteDetailsLayout.detailsOpenButton.setOnClickListener {
            hideDetailsAndShowMenu()
        }
        binding.satelliteDetailsLayout.detailsCloseButton.setOnClickListener {
            hideDetailsAndShowButton()
        }

        // a newly selected satellite starts a fresh trail
        viewModel.selectedSatellite.observe(viewLifecycleOwner) {
            // The map keeps showing the previous folder in overlay slot 2 until the next drawTrail
            // call puts this new one there.
            trailOverlay = FolderOverlay()
            trailPoints = ArrayList()
        }

        viewModel.mapData.observe(viewLifecycleOwner) { data ->
            updateSatelliteInfo(data, binding.azimuthTextview, binding.elevationTextview)

            updateSatelliteDetails(data, binding.satelliteDetailsLayout)
        }

        viewModel.heading.observe(viewLifecycleOwner) { data ->
            updateCompass(
                data,
                binding.compassBgImageview,
                binding.compassNeedleImageview,
                binding.degreeTextview,
                binding.turnMessageTextview,
                false
            )
        }

        viewModel.currentLocation.observe(viewLifecycleOwner) {
            onLocationUpdated(it)
        }

        viewModel.satellitePosition.observe(viewLifecycleOwner) {
            // The marker comes first and the trail second. drawTrail does not invalidate the map
            // itself, so the trail is drawn in the redraw that onSatellitePosition requests.
            onSatellitePosition(it)

            drawTrail(it)
        }

        viewModel.stationPosition.observe(viewLifecycleOwner) {
            drawSatelliteMarker(it)
        }

        return layout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val ctx = context
        val sharedPreferences = ctx?.getSharedPreferences("default", Context.MODE_PRIVATE)

        // Loads osmdroid's global settings from the "default" preferences before the map below is
        // configured and starts fetching tiles.
        Configuration.getInstance().load(ctx, sharedPreferences)

        binding.mapView.apply {
            setMultiTouchControls(true)
            setTileSource(TileSourceFactory.MAPNIK)

            // This is the zoom at which the tile system's full latitude range fits the screen
            // height, plus a quarter level, so the map always covers the screen vertically; the
            // starting zoom adds another quarter.
            minZoomLevel = (minZoomForHeight(resources.displayMetrics.heightPixels) + 0.25)
            maxZoomLevel = 5.75
            val tileGridVal = 0.25
            controller.setZoom(minZoomLevel + tileGridVal)
            zoomController.setVisibility(CustomZoomButtonsController.Visibility.NEVER)
            // overlayManager
            overlayManager.tilesOverlay.loadingBackgroundColor = 0
            overlayManager.tilesOverlay.loadingLineColor = 0
            overlayManager.tilesOverlay.setColorFilter(grayscaleFilter())

            // The final 0 allows no extra pixels of scrolling past the latitude limits.
            setScrollableAreaLimitLatitude(maxLatitude, minLatitude, 0)
            // placeholders for the station marker, satellite marker and trail (indices 0, 1, 2)
            overlays.addAll(Array(3) { FolderOverlay() })
        }

        // Updates start only after the overlay slots exist, because the position observers assign
        // overlays[0], [1] and [2] by index and would fail on a shorter list.
        viewModel.startUpdates()
    }

    override fun onLocationUpdated(location: Location) {
        super.onLocationUpdated(location)

        if (FragmentChecks.isContextInvalid(context)) {
            return
        }
        if (FragmentChecks.isActivityInvalid(activity)) {
            return
        }

        // Passes false, so only the first location update moves the map; later ones are stopped by
        // locationCentered.
        centerOnMyLocation(false)
    }

    /**
     * Builds a new satellite marker on every position update and puts it in overlay slot 1,
     * replacing the previous one, then centers on it if no centering has happened yet.
     */
    override fun onSatellitePosition(pos: STGeoPos?) {
        super.onSatellitePosition(pos)

        if (FragmentChecks.isContextInvalid(context)) {
            return
        }

        if (FragmentChecks.isFragmentInvalid(this)) {
            return
        }

        if (pos == null) {
            return
        }

        // draw marker
        binding.mapView.apply {
            val folder = FolderOverlay()

            val marker = Marker(this).apply {
                setInfoWindow(null)
                // Centers the icon on the position, unlike the station pin, which is anchored at
                // its bottom edge.
                setAnchor(0.5f, 0.5f)
                setIcon(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.st_ic_satellite_small
                    )
                )
                // A failed placement is only printed; the marker is still added at whatever
                // position it had before.
                try {
                    setPosition(GeoPoint(pos.lat, pos.lon))
                } catch (e: IllegalArgumentException) {
                    println(e.stackTraceToString())
                }

                setOnMarkerClickListener { m, v -> onMarkerClick(m, v) }
            }

            folder.add(marker)

            overlays[1] = folder

            invalidate()
        }

        centerOnSatellite(pos)
    }

    /**
     * Returning true marks the click as handled, so osmdroid's default marker click handling does
     * not run.
     */
    private fun onMarkerClick(marker: Marker, mapView: MapView): Boolean {
        return true
    }

    /**
     * showMainMenu and showMapMenuButton keep the menu button and the menu layout mutually
     * exclusive: each shows one and hides the other.
     */
    private fun showMainMenu() {
        if (FragmentChecks.isContextInvalid(context)) {
            return
        }

        if (FragmentChecks.isFragmentInvalid(this)) {
            return
        }

        binding.mapMenuButton.visibility = View.GONE
        binding.mapControls.mapMenuLayout.visibility = View.VISIBLE
    }

    private fun showMapMenuButton() {
        if (FragmentChecks.isContextInvalid(context)) {
            return
        }

        if (FragmentChecks.isFragmentInvalid(this)) {
            return
        }

        binding.mapMenuButton.visibility = View.VISIBLE
        binding.mapControls.mapMenuLayout.visibility = View.GONE
    }

    /**
     * Both this method and hideDetailsAndShowButton close the details panel. This one returns to
     * the open menu, the other to the collapsed menu button.
     */
    private fun hideDetailsAndShowMenu() {
        if (FragmentChecks.isContextInvalid(context)) {
            return
        }

        if (FragmentChecks.isFragmentInvalid(this)) {
            return
        }

        binding.satelliteDetailsLayout.detailsContainer.visibility = View.GONE
        showMainMenu()
    }

    private fun hideDetailsAndShowButton() {
        if (FragmentChecks.isContextInvalid(context)) {
            return
        }

        if (FragmentChecks.isFragmentInvalid(this)) {
            return
        }

        binding.satelliteDetailsLayout.detailsContainer.visibility = View.GONE
        showMapMenuButton()
    }

    /**
     * Turns the tiles into an inverted grayscale image. A white pixel becomes gray 255 and then
     * 255 - 255 = 0, which is black; a black pixel becomes 255, which is white; alpha passes
     * through unchanged.
     */
    private fun grayscaleFilter(): ColorMatrixColorFilter {
        val saturationMatrix = ColorMatrix().apply {
            setSaturation(0f)
        }

        val negativeMatrix = ColorMatrix(
            floatArrayOf(
                -1f, 0f, 0f, 0f, 255f,
                0f, -1f, 0f, 0f, 255f,
                0f, 0f, -1f, 0f, 255f,
                0f, 0f, 0f, 1f, 0f
            )
        )

        // preConcat applies the saturation matrix before the negation, so colors are first grayed
        // and then inverted.
        negativeMatrix.preConcat(saturationMatrix)

        return ColorMatrixColorFilter(negativeMatrix)
    }

    /**
     * Asks the tile system for the zoom at which the span from maxLatitude down to minLatitude
     * fills height pixels.
     */
    private fun minZoomForHeight(height: Int): Double {
        return MapView.getTileSystem().getLatitudeZoom(maxLatitude, minLatitude, height)
    }

    /**
     * Centers on the satellite only while satelliteCentered is false. It sets the flag, so later
     * positions leave the camera where the user put it.
     */
    private fun centerOnSatellite(pos: STGeoPos?) {
        if (FragmentChecks.isContextInvalid(context)) {
            return
        }

        if (FragmentChecks.isActivityInvalid(activity)) {
            return
        }

        if (pos == null) {
            return
        }

        if (satelliteCentered) {
            return
        }

        satelliteCentered = true
        val point = GeoPoint(pos.lat, pos.lon)
        binding.mapView.controller.setCenter(point)
    }

    private fun centerOnMyLocation(ignoreCheck: Boolean) {
        if (FragmentChecks.isContextInvalid(context)) {
            return
        }

        if (FragmentChecks.isActivityInvalid(activity)) {
            return
        }

        // Without a location client, locationCentered stays false, so a later call can still
        // perform the automatic centering.
        if (locationClient() == null) {
            return
        }

        if (locationCentered) {
            if (!ignoreCheck) {
                return
            }
        }

        // The flag is set before lastLocation is read, so if no location is known yet, the
        // automatic centering is used up without moving the map; the button can still recenter.
        locationCentered = true
        viewModel.lastLocation?.let { location ->
            val point = GeoPoint(location.latitude, location.longitude)
            binding.mapView.controller.setCenter(point)
        }
    }

    /**
     * Draws the station position, not the satellite: a pin placed straight into overlay slot 0
     * that replaces the previous one. The anchor (0.5, 1.0) puts the icon's bottom center on the
     * point.
     */
    private fun drawSatelliteMarker(pos: STGeoPos) {
        if (FragmentChecks.isContextInvalid(context)) {
            return
        }

        if (FragmentChecks.isFragmentInvalid(this)) {
            return
        }

        // draw marker
        binding.mapView.apply {
            val marker = Marker(this).apply {
                setInfoWindow(null)
                setAnchor(0.5f, 1.0f)
                setIcon(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.st_station_point
                    )
                )
                setPosition(GeoPoint(pos.lat, pos.lon))
            }

            overlays[0] = marker
            invalidate()
        }
    }

    private fun drawTrail(pos: STGeoPos?) {
        if (FragmentChecks.isContextInvalid(context)) {
            return
        }

        if (FragmentChecks.isFragmentInvalid(this)) {
            return
        }

        if (pos == null) {
            return
        }

        // For example, after three positions the list holds three points and trailOverlay holds
        // three polylines, with one, two and three points.
        trailPoints.add(GeoPoint(pos.lat, pos.lon))

        // create a new line overlay every time
        val line = Polyline()
        // If an IllegalArgumentException is thrown, it is printed and this update adds no
        // polyline, but the point stays in trailPoints for later lines.
        try {
            line.setPoints(trailPoints)
            line.outlinePaint.set(linePaint)
            trailOverlay.add(line)
        } catch (e: IllegalArgumentException) {
            println(e.stackTraceToString())
        }

        binding.mapView.apply {
            // Reassigned on every call, so slot 2 picks up a trailOverlay that was replaced when a
            // new satellite was selected.
            overlays[2] = trailOverlay
        }
    }

    /**
     * Swaps the menu layout for the details panel; the panel's open and close buttons lead back to
     * the menu or to the menu button.
     */
    private fun showSatelliteDetails() {
        if (FragmentChecks.isContextInvalid(context)) {
            return
        }

        if (FragmentChecks.isFragmentInvalid(this)) {
            return
        }

        binding.mapControls.mapMenuLayout.visibility = View.GONE
        binding.satelliteDetailsLayout.detailsContainer.visibility = View.VISIBLE
    }

    private fun showMapViewMenuOrDialog() {
        if (FragmentChecks.isContextInvalid(context)) {
            return
        }

        if (FragmentChecks.isFragmentInvalid(this)) {
            return
        }

        // A paid user always gets the menu directly. Without premium, only the very first opening
        // does; after that, a counter value other than zero sends every opening through the
        // loading dialog.
        if (FeatureFlags.isEnabled()) {
            showMainMenu()
        } else {
            if (STSharedPrefUtils.getMenuMapViewShowNumber() != 0L) {
                showLoadingDialog()
            } else {
                showMainMenu()

                STSharedPrefUtils.setMenuMapViewShowNumber(1L)
            }
        }
    }

    /**
     * The dialog is built with the activity as its context. The callback is set after show, and
     * only onConfirm continues to the map view menu, while cancelling does nothing.
     */
    private fun showLoadingDialog() {
        if (FragmentChecks.isContextInvalid(context)) {
            return
        }

        if (FragmentChecks.isActivityInvalid(activity)) {
            return
        }

        val dialog = activity?.let { context ->
            LoadingDialog(context)
        }

        dialog?.show()
        dialog?.setCallback(object : DialogCallback {
            override fun onConfirm() {
                openMapViewMenu()
            }

            override fun onCancel() {}
        })
    }

    private fun openMapViewMenu() {
        if (FragmentChecks.isActivityInvalid(activity)) {
            return
        }

        // The type check guards the cast below; any other host activity simply gets no menu.
        if (activity !is SatelliteTrackerActivity) {
            return
        }

        (activity as SatelliteTrackerActivity).showDialogForTag("menu_map_view")
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Dropping the binding releases the view hierarchy. The binding getter must not be used
        // after this until the next onCreateView.
        viewBinding = null
    }

    override fun onPause() {
        super.onPause()

        // The map view expects its host to forward pause and resume; both calls happen while the
        // view binding is set.
        binding.mapView.onPause()
    }

    override fun onResume() {
        super.onResume()

        binding.mapView.onResume()
    }
}
