/*
 * Hosts the app's navigation graph under a shared app bar, and sets the toolbar, the satellite bar
 * and two ad containers from the current destination. Toolbar taps go through runWithRatePrompt,
 * which counts clicks and may show a prompt dialog first, and most then go through
 * showInterstitialThen before they navigate or open a dialog. Accelerometer and magnetometer
 * readings are registered in onResume and dropped in onPause; they are filtered into two arrays
 * and turned into a heading that is pushed to the shared view model on each sensor event. Once
 * location permission exists, network and GPS listeners feed position and magnetic declination
 * into the same view model. Those listeners are kept in a list so a restart or onDestroy can
 * remove them.
 */
package com.renviren.android.satellitetracker.app.satellite_tracker.activities

import android.Manifest
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupActionBarWithNavController
import calibration.AppDialog
import com.google.firebase.analytics.FirebaseAnalytics
import com.gun0912.tedpermission.PermissionListener
import com.gun0912.tedpermission.normal.TedPermission
import com.renviren.android.satellitetracker.app.R
import com.renviren.android.satellitetracker.app.prinerel.PrinerelHelper
import com.renviren.android.satellitetracker.app.satellite_tracker.models.STAllHeading
import com.renviren.android.satellitetracker.app.satellite_tracker.models.STGeoPos
import com.renviren.android.satellitetracker.app.satellite_tracker.models.Satellite
import ads.AdManager
import ads.FragmentChecks
import consent.AdConsentChecker
import consent.AdConsentListener
import core.AppContextHolder
import databinding.ActivitySatelliteTrackerBinding
import geo.MapCameraHelper
import heading.HeadingCalculator
import prompt.PromptDialog
import viewmodel.SatelliteTrackerViewModel

// Main activity acting as the shell for navigation, ads, and sensor updates.
class SatelliteTrackerActivity : AppCompatActivity(), LocationListener, SensorEventListener, NavController.OnDestinationChangedListener,
    AdConsentListener {

    /**
     * Set in onCreate after setContentView. Every navigation check below reads its
     * currentDestination, which is nullable, so each check guards against null first.
     */
    private lateinit var navController: NavController
    private lateinit var appBarConfiguration: AppBarConfiguration
    private lateinit var binding: ActivitySatelliteTrackerBinding

    /**
     * Counts every runWithRatePrompt call. The calibrate, subscription, satellite list and
     * settings taps all advance this one shared sequence, which is matched against
     * MapCameraHelper.ratePromptSteps. It is not saved in the Bundle, so it restarts at 0 when the
     * activity is recreated.
     */
    private var clickCount = 0
    /**
     * Gates the true-north branch of updateHeading. It starts false.
     */
    private var useTrueNorth = false
    /**
     * True for 2000 ms after a back press that navigation did not handle. A second press inside
     * that window finishes the task.
     */
    private var backPressedOnce = false
    /**
     * The two sensors are null when the device has no sensor of that type, and onResume then skips
     * registering that one.
     */
    private var sensorManager: SensorManager? = null
    private var accelerometer: Sensor? = null
    private var magnetometer: Sensor? = null
    /**
     * Holds the listeners from the latest startLocationUpdates call, so the next call and
     * onDestroy can remove them from the LocationManager.
     */
    private val locationListeners = mutableListOf<LocationListener>()

    /**
     * Holds the heading from the latest sensor event; previousHeading keeps the one before it.
     * updateHeading sends the two values together.
     */
    private var currentHeading: Float = 0F
    private var previousHeading: Float = 0F
    private val viewModel by viewModels<SatelliteTrackerViewModel>()
    /**
     * Refreshed by updateLocation from each fix and read only by the true-north branch of
     * updateHeading. It stays 0.0 until the first fix arrives.
     */
    private var declination: Double = 0.0
    private var trueHeading: Double = 0.0

    /**
     * Filtered sensor state kept across events. Each event updates only its own sensor's array,
     * and the heading always uses the latest values of both arrays.
     */
    private val accelerometerValues = FloatArray(3)
    private val magnetometerValues = FloatArray(3)

    /**
     * Read from the launching intent in onCreate. It stays null if the extra is missing or is not
     * an AdManager, and then every ads?. call below is skipped.
     */
    var ads: AdManager? = null

    /**
     * Receives the result of the TedPermission request made in requestLocationPermission. A grant
     * starts the location listeners at once.
     */
    private val permissionCallback = object : PermissionListener {
        override fun onPermissionGranted() {
            startLocationUpdates()
        }

        override fun onPermissionDenied(deniedPermissions: List<String>) {
            // no-op
        }
    }

    /**
     * Registered as a field initializer, so it exists before the activity starts, as the Activity
     * Result API requires. showGpsDisabledDialog launches the location source settings through it.
     */
    private val settingsLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        // The result code is not read, because startLocationUpdates checks permission and provider
        // state itself. If the user comes back with GPS still off, the GPS dialog shows again.
        onLocationPermissionResult(it)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The layout is inflated before setContentView, and setContentView must come before
        // findNavController, which looks for the nav host inside that layout.
        binding = ActivitySatelliteTrackerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // API 33 adds a typed overload of getSerializableExtra. Older versions use the deprecated
        // call, and the as? cast turns a value of the wrong type into null.
        ads = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("ads", AdManager::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getSerializableExtra("ads") as? AdManager
        }
        // The toolbar becomes the support action bar before setupActionBarWithNavController, which
        // needs an action bar to update.
        setSupportActionBar(binding.appBar.toolbar)

        sensorManager = getSystemService(SENSOR_SERVICE) as SensorManager
        accelerometer = sensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        magnetometer = sensorManager?.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)

        navController = findNavController(R.id.nav_host_fragment_content_satellite_tracker)
        // Registering the activity here lets onDestinationChanged restyle the app bar and the ads
        // after every navigation.
        navController.addOnDestinationChangedListener(this)
        appBarConfiguration = AppBarConfiguration.Builder().build()
        setupActionBarWithNavController(navController, appBarConfiguration)

        // This one button opens settings from home and acts as back on every other destination.
        // See toggleSettings, and the icon swap at the end of updateNavigationUi.
        binding.appBar.navigationButton.setOnClickListener { toggleSettings() }
        binding.appBar.calibrateButton.setOnClickListener {
            // The rate prompt check runs first, then the interstitial, and only after that the
            // calibration dialog and the permission request.
            runWithRatePrompt {
                showInterstitialThen {
                    showCalibrationDialog()
                    requestLocationPermission()
                }
            }
            // Logged as soon as runWithRatePrompt returns, which can happen before the wrapped
            // action runs.
            logAnalyticsEvent("calibrate_click")
        }

        binding.appBar.subscriptionButton.setOnClickListener {
            runWithRatePrompt {
                showInterstitialThen {
                    // showDialogForTag shows nothing once ad consent is allowed. This matches
                    // updateAdVisibility, which hides this button in that case.
                    showDialogForTag("toolbar")
                }
            }
            logAnalyticsEvent("subscription_click")
        }

        binding.appBar.chooseSatelliteButton.setOnClickListener {
            logAnalyticsEvent("choose_satellite_click")
            // Returning here skips the rate prompt, so tapping while already on the list neither
            // advances clickCount nor shows an interstitial. The analytics event above is still
            // logged.
            if (navController.currentDestination != null &&
                navController.currentDestination!!.id == R.id.st_nav_satellite_list
            ) {
                return@setOnClickListener
            }
            runWithRatePrompt {
                showInterstitialThen {
                    navigateToSatelliteList()
                }
            }
        }

        // The observer is tied to this activity's lifecycle and copies the selected satellite's
        // name into the satellite bar.
        viewModel.getSelectedSatellite().observe(this) { satellite: Satellite ->
            binding.appBar.satelliteName.text = satellite.data.name
        }
        viewModel.initialize()

        // Runs on every onCreate, including after a configuration change, because
        // savedInstanceState is not checked.
        showStartDialog()
        logAnalyticsEvent("main_start")
        updateAdVisibility()
        // Listeners start here only if a permission was granted earlier. Otherwise the first start
        // waits for a calibrate tap, which asks for permission.
        if (hasLocationPermission()) {
            startLocationUpdates()
        }

        // Sends system back through onSupportNavigateUp, so the back key and the up arrow share
        // the double-press exit rule.
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    onSupportNavigateUp()
                }
            }
        )
    }

    override fun onSupportNavigateUp(): Boolean {
        // navigateUp fails only when no destination is left above the current one. Only then does
        // the exit logic below run.
        val handled = navController.navigateUp() || super.onSupportNavigateUp()
        if (!handled) {
            // Example: back on home shows the toast and sets the flag. A second back within 2000
            // ms finishes and removes the task; a back after 2000 ms shows the toast again.
            if (backPressedOnce) {
                finishAndRemoveTask()
                Log.d("BackNav", "Main onSupportNavigateUp finishAndRemoveTask")
                return true
            } else {
                backPressedOnce = true
                Toast.makeText(
                    this,
                    getString(R.string.st_please_press_back_again_to_exit),
                    Toast.LENGTH_SHORT
                ).show()

                // Clears the flag 2000 ms later on the main looper, which starts a new two-press
                // window.
                Handler(Looper.getMainLooper()).postDelayed({
                    backPressedOnce = false
                }, 2000)
                return true
            }
        }
        return handled
    }

    /**
     * Does nothing when no destination is current or the list is already showing, so the list is
     * never pushed onto itself. navigateToSettings below follows the same rule for settings.
     */
    private fun navigateToSatelliteList() {
        if (navController.currentDestination == null) {
            return
        }

        if (navController.currentDestination!!.id == R.id.st_nav_satellite_list) {
            return
        }

        navController.navigate(R.id.st_nav_satellite_list)
    }

    private fun navigateToSettings() {
        if (navController.currentDestination == null) {
            return
        }

        if (navController.currentDestination!!.id == R.id.st_nav_settings) {
            return
        }

        navController.navigate(R.id.st_nav_settings)
    }

    /**
     * Outside home, including when no destination is current, the button pops the back stack. On
     * home it opens settings after the rate prompt and logs settings_click only then.
     */
    private fun toggleSettings() {
        val destinationId = navController.currentDestination?.id
        if (destinationId == null || destinationId != R.id.st_nav_home) {
            navController.popBackStack()
        } else {
            runWithRatePrompt {
                navigateToSettings()
            }
            logAnalyticsEvent("settings_click")
        }
    }

    /**
     * Each reading is copied with clone and passed to HeadingCalculator.filterValues together with
     * the stored array for its sensor. updateHeading then runs after every accelerometer event and
     * every magnetometer event.
     */
    override fun onSensorChanged(event: SensorEvent?) {
        if (event != null) {
            if (event.sensor.type == Sensor.TYPE_ACCELEROMETER) {
                HeadingCalculator.filterValues(event.values.clone(), accelerometerValues)
            } else if (event.sensor.type == Sensor.TYPE_MAGNETIC_FIELD) {
                HeadingCalculator.filterValues(event.values.clone(), magnetometerValues)
            }

            updateHeading()
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
        // Do nothing
    }

    /**
     * Reapplies the bar layout for the current destination first. It then registers each present
     * sensor at SENSOR_DELAY_GAME with a maximum report latency of 1 microsecond.
     */
    override fun onResume() {
        super.onResume()
        navController.currentDestination?.let { updateNavigationUi(it.id) }
        accelerometer?.also { sensor ->
            sensorManager?.registerListener(
                this, sensor, SensorManager.SENSOR_DELAY_GAME, 1
            )
        }
        magnetometer?.also { sensor ->
            sensorManager?.registerListener(
                this, sensor, SensorManager.SENSOR_DELAY_GAME, 1
            )
        }
    }

    override fun onPause() {
        super.onPause()
        // One call removes this listener from both sensors, which pairs it with the two
        // registrations in onResume.
        sensorManager?.unregisterListener(this)
    }

    override fun onDestroy() {
        // Removes the registered listeners before super.onDestroy, so the LocationManager stops
        // calling updateLocation for this activity.
        val locationManager = getSystemService(LOCATION_SERVICE) as LocationManager
        locationListeners.forEach { locationManager.removeUpdates(it) }
        super.onDestroy()
    }

    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        updateNavigationUi(destination.id)
    }

    /**
     * Picks one of three ad layouts and one of three bar layouts from the destination id. Example:
     * st_nav_settings shows homeAdContainer and loads the home ad, shows the toolbar, hides
     * satelliteBar and sets the back icon. st_nav_home gets the same ad but hides both bars and
     * sets the settings icon. Any unlisted id hides both ad containers and shows the toolbar.
     */
    private fun updateNavigationUi(destinationId: Int) {
        val showAds =
            destinationId == R.id.st_nav_home || destinationId == R.id.st_nav_settings
        val showAdsLarge =
            destinationId == R.id.st_nav_satellite_tracker ||
                destinationId == R.id.st_nav_satellite_map_view ||
                destinationId == R.id.st_nav_satellite_ar_view ||
                destinationId == R.id.gmap_nav_home

        if (showAds) {
            binding.appBar.homeAdContainer.visibility = View.VISIBLE
            binding.appBar.trackerAdContainer.visibility = View.GONE
            // Runs on each visit to these destinations, and again from onResume, so AdManager gets
            // a load request every time.
            ads?.loadHomeAd(this, binding.appBar.homeAdContainer)
        } else if (showAdsLarge) {
            binding.appBar.homeAdContainer.visibility = View.GONE
            binding.appBar.trackerAdContainer.visibility = View.VISIBLE
            ads?.loadTrackerAd(this, binding.appBar.trackerAdContainer)
        } else {
            binding.appBar.homeAdContainer.visibility = View.GONE
            binding.appBar.trackerAdContainer.visibility = View.GONE
        }

        when (destinationId) {
            R.id.st_nav_home -> {
                binding.appBar.toolbar.visibility = View.GONE
                binding.appBar.satelliteBar.visibility = View.GONE
            }

            R.id.st_nav_settings -> {
                binding.appBar.toolbar.visibility = View.VISIBLE
                binding.appBar.satelliteBar.visibility = View.GONE
            }

            R.id.st_nav_satellite_tracker,
            R.id.st_nav_satellite_map_view,
            R.id.st_nav_satellite_ar_view,
            R.id.gmap_nav_home -> {
                binding.appBar.toolbar.visibility = View.GONE
                binding.appBar.satelliteBar.visibility = View.VISIBLE
            }

            else -> {
                binding.appBar.toolbar.visibility = View.VISIBLE
                binding.appBar.satelliteBar.visibility = View.GONE
            }
        }

        if (destinationId == R.id.st_nav_home) {
            binding.appBar.navigationIcon.setImageResource(R.drawable.ic_settings)
        } else {
            binding.appBar.navigationIcon.setImageResource(R.drawable.st_ic_back)
        }
    }

    /**
     * If either permission is already held, this goes straight to startLocationUpdates. Otherwise
     * TedPermission asks for fine and coarse together and reports to permissionCallback.
     */
    fun requestLocationPermission() {
        if (hasLocationPermission()) {
            startLocationUpdates()
        } else {
            TedPermission.create()
                .setPermissionListener(permissionCallback)
                .setDeniedMessage(getString(R.string.st_permission_denied_message))
                .setPermissions(
                    android.Manifest.permission.ACCESS_FINE_LOCATION,
                    android.Manifest.permission.ACCESS_COARSE_LOCATION
                )
                .check()
        }
    }

    private fun onLocationPermissionResult(result: ActivityResult) {
        // Check again after returning from settings
        // Start location updates if permission has been granted
        startLocationUpdates()
    }

    /**
     * Returns early when FragmentChecks.isUnavailable reports true. The listener is set after show
     * and has an empty body.
     */
    private fun showCalibrationDialog() {
        if (FragmentChecks.isUnavailable(this)) {
            return
        }
        val dialog = AppDialog(this)
        dialog.show()
        dialog.setListener { }
    }

    /**
     * Null and empty names are dropped before they reach FirebaseAnalytics. Events are logged with
     * no parameters.
     */
    fun logAnalyticsEvent(event: String?) {
        if (event.isNullOrEmpty()) return
        FirebaseAnalytics.getInstance(this).logEvent(event, null)
    }

    /**
     * Hands the runnable to AdManager.showInterstitial with the placement key inters_main, so
     * whether and when it runs is decided there. When ads is null the whole call is skipped and
     * the runnable does not run.
     */
    fun showInterstitialThen(runnable: Runnable) {
        ads?.showInterstitial(this, runnable, null, "inters_main")
    }

    // On certain click counts a prompt dialog is shown before the action runs.
    fun runWithRatePrompt(runnable: Runnable) {
        // The count is incremented before the check, so the first call tests 1. When the count is
        // in MapCameraHelper.ratePromptSteps(1000), the action is passed as the PromptDialog
        // callback instead of running at once.
        clickCount++
        if (MapCameraHelper.ratePromptSteps(1000).contains(clickCount)) {
            PromptDialog(this) {
                runnable.run()
            }.show(false)
        } else {
            runnable.run()
        }
    }

    /**
     * Returns the same reference as the public ads field.
     */
    fun getAdManager(): AdManager? = ads

    /**
     * The subscription button shows only while AdConsentChecker.isAllowed returns false. This is
     * checked once, from onCreate.
     */
    private fun updateAdVisibility() {
        if (FragmentChecks.isUnavailable(this)) {
            return
        }
        val shouldShow = AdConsentChecker.isAllowed()
        binding.appBar.subscriptionButton.visibility = if (shouldShow) View.GONE else View.VISIBLE
    }

    override fun onAdConsentChanged(allowed: Boolean?) {
    }

    /**
     * The dialog manager shows the dialog for this tag only when consent is not allowed and both
     * AppContextHolder and its dialog manager are present. This activity is passed as the consent
     * listener, and cancel does nothing.
     */
    fun showDialogForTag(tag: String) {
        if (FragmentChecks.isUnavailable(this)) {
            return
        }
        if (AdConsentChecker.isAllowed()) {
            return
        }
        val appContainer = AppContextHolder.get() ?: return
        val dialogManager = appContainer.getDialogManager() ?: return
        dialogManager.show(
            activity = this,
            key = tag,
            adConsentListener = this,
            onCancel = { dialogInterface -> })
    }

    /**
     * Uses the same gating as showDialogForTag, with the key start_main. Cancelling this dialog
     * calls PrinerelHelper.initialize with false and an empty callback.
     */
    private fun showStartDialog() {
        if (FragmentChecks.isUnavailable(this)) {
            return
        }
        if (AdConsentChecker.isAllowed()) {
            return
        }
        val appContainer = AppContextHolder.get() ?: return
        val dialogManager = appContainer.getDialogManager() ?: return
        dialogManager.show(
            activity = this,
            key = "start_main",
            adConsentListener = this,
            onCancel = { dialogInterface ->
                PrinerelHelper.initialize(this, false) { _, _ -> }
            })
    }

    /**
     * Fixes arrive through the listeners created in startLocationUpdates, not through this
     * override.
     */
    override fun onLocationChanged(location: Location) {
        // Do nothing
    }

    /**
     * Moves the last heading into previousHeading, then runs HeadingCalculator's calculate, adjust
     * and normalize in that order. The true-north branch wraps once: 350 plus a declination of 15
     * gives 365, which is stored as 5. Only the magnetic pair goes to the view model as an
     * STAllHeading.
     */
    private fun updateHeading() {
        previousHeading = currentHeading

        currentHeading = HeadingCalculator.calculateHeading(accelerometerValues, magnetometerValues)
        currentHeading = HeadingCalculator.adjustHeading(currentHeading)
        currentHeading = HeadingCalculator.normalizeHeading(currentHeading)

        if (useTrueNorth) {
            trueHeading = currentHeading + declination
            if (trueHeading > 360.0f) {
                trueHeading -= 360.0f
            }
        }

        val allHeading = STAllHeading(previousHeading, currentHeading)
        viewModel.setHeading(allHeading)
    }

    /**
     * Null fixes, which getLastKnownLocation can return, stop here. Each other fix updates the
     * position and the raw location in the view model, and refreshes declination for
     * updateHeading.
     */
    private fun updateLocation(location: Location?) {

        if (location == null) {
            return
        }

        val geoPos = STGeoPos(location.latitude, location.longitude, location.altitude, "")
        viewModel.setGeoPosition(geoPos)

        // Store location
        viewModel.setLocation(location)

        // Calculate declination
        declination = HeadingCalculator.calculateDeclination(
            location.latitude, location.longitude, location.altitude
        )
    }

    /**
     * Returns when FragmentChecks.isUnavailable reports true, or when neither fine nor coarse
     * permission is held.
     */
    private fun startLocationUpdates() {
        if (FragmentChecks.isUnavailable(this@SatelliteTrackerActivity)) {
            return
        }

        if (ContextCompat.checkSelfPermission(
                this@SatelliteTrackerActivity, Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                this@SatelliteTrackerActivity, Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }

        val locationManager =
            this@SatelliteTrackerActivity.getSystemService(LOCATION_SERVICE) as LocationManager

        // Provider state is read once per call. A provider turned on later needs another call,
        // such as the one made after returning from settings.
        val isGpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        val isNetworkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)

        // Network and GPS can both feed updateLocation, so the most recent fix from either one
        // wins. Each provider's last known fix is applied right away, and a null one is ignored by
        // updateLocation. A repeated call first removes the listeners of the call before, and
        // onDestroy removes the last ones.
        locationListeners.forEach { locationManager.removeUpdates(it) }
        locationListeners.clear()
        // Example: with network on and GPS off, this registers the network listener, applies the
        // network's last fix and then shows the GPS dialog. Both listeners use zero time and zero
        // distance limits, so every update is delivered.
        if (isNetworkEnabled) {
            locationManager.requestLocationUpdates(
                LocationManager.NETWORK_PROVIDER, 0, 0f, object : LocationListener {
                    override fun onLocationChanged(location: Location) {
                        updateLocation(location)
                    }

                    override fun onStatusChanged(
                        provider: String?, status: Int, extras: Bundle?
                    ) = Unit

                    override fun onProviderEnabled(provider: String) = Unit

                    override fun onProviderDisabled(provider: String) = Unit
                }.also { locationListeners.add(it) })

            val locationByNetwork =
                locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)

            updateLocation(locationByNetwork)
        }

        if (isGpsEnabled) {
            locationManager.requestLocationUpdates(
                LocationManager.GPS_PROVIDER, 0, 0f, object : LocationListener {
                    override fun onLocationChanged(location: Location) {
                        updateLocation(location)
                    }

                    override fun onStatusChanged(
                        provider: String?, status: Int, extras: Bundle?
                    ) = Unit

                    override fun onProviderEnabled(provider: String) = Unit

                    override fun onProviderDisabled(provider: String) = Unit
                }.also { locationListeners.add(it) })

            val location =
                locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER)

            updateLocation(location)
        } else {
            showGpsDisabledDialog()
        }
    }

    /**
     * Returns early when FragmentChecks.isUnavailable reports true. setCancelable(false) blocks
     * back and outside taps, so the user must choose. No only closes the dialog; Yes opens
     * location source settings through settingsLauncher.
     */
    private fun showGpsDisabledDialog() {
        if (FragmentChecks.isUnavailable(this)) {
            return
        }

        val builder = AlertDialog.Builder(this)
        builder.setMessage(getString(R.string.st_gps_enable))
            .setCancelable(false)
            .setPositiveButton(getString(R.string.st_yes)) { _, _ ->
                settingsLauncher.launch(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            }
            .setNegativeButton(getString(R.string.st_no)) { dialog, _ ->
                dialog.cancel()
            }

        val dialog = builder.create()
        dialog.show()
    }

    /**
     * Either permission is enough. startLocationUpdates guards with the same rule, written in
     * negated form.
     */
    private fun hasLocationPermission(): Boolean {
        return ContextCompat.checkSelfPermission(
            this, Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(
            this, Manifest.permission.ACCESS_COARSE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
    }
}
