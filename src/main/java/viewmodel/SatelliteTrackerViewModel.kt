/*
 * Keeps the satellite screens' state as LiveData: the device location and its text, the observer
 * station, the heading, the chosen satellite, and that satellite's look angles and sub-satellite
 * point. Choosing a satellite loads its orbital elements from Room and then from the remote
 * source, and publishes each set as it arrives. update() combines the chosen satellite with the
 * station to get a position for the current time. Nothing is computed until setGeoPosition and a
 * selection have both supplied values, and the once-a-second tick runs only after initialize().
 */
package viewmodel

import android.app.Application
import android.location.Location
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.renviren.android.satellitetracker.app.satellite_tracker.database.SatelliteDatabase
import com.renviren.android.satellitetracker.app.satellite_tracker.datasource.STRemoteDataSource
import com.renviren.android.satellitetracker.app.satellite_tracker.models.STAllHeading
import com.renviren.android.satellitetracker.app.satellite_tracker.models.STGeoPos
import com.renviren.android.satellitetracker.app.satellite_tracker.models.STSatelliteMapData
import com.renviren.android.satellitetracker.app.satellite_tracker.models.STSatelliteSummary
import com.renviren.android.satellitetracker.app.satellite_tracker.models.Satellite
import com.renviren.android.satellitetracker.app.satellite_tracker.utilities.OrbitalDataParser
import com.renviren.android.satellitetracker.app.satellite_tracker.utilities.STSharedPrefUtils
import core.AppContextHolder
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The one state of the satellite screens, scoped to SatelliteTrackerActivity and shared by its
 * fragments (HomeViewModel, DatabaseViewModel and SatelliteViewModel are this class): the user's
 * location, the device heading, the selected satellite with its elements and, once a second, where
 * that satellite is.
 */
class SatelliteTrackerViewModel(application: Application) : AndroidViewModel(application) {

    private val database: SatelliteDatabase by lazy {
        SatelliteDatabase.getDatabase(application, viewModelScope)
    }
    private val remoteDataSource = STRemoteDataSource()
    private val parser = OrbitalDataParser()

    private val selected = MutableLiveData<Satellite>()
    private val lookAngles = MutableLiveData<STSatelliteMapData>()
    private val headingLive = MutableLiveData<STAllHeading>()
    private val locationLive = MutableLiveData<Location>()
    private val locationText = MutableLiveData<String>()
    private val station = MutableLiveData<STGeoPos>()
    private val subSatellitePoint = MutableLiveData<STGeoPos>()

    init {
        AppContextHolder.init(application)
    }

    /**
     * Guards initialize() so that the import, the restored selection and the tick loop start only
     * on the first call.
     */
    private var started = false
    /**
     * Holds the load that is running now. The next selectSatellite cancels it, so a slow answer
     * for an earlier choice cannot replace a later one.
     */
    private var loadJob: Job? = null

    /** The satellite list of the asset, as stored in Room (read into Room on first use). */
    val satellites: Flow<List<STSatelliteSummary>>? by lazy {
        // Reading the list the first time also starts the background import. The Room-backed list
        // then updates once the import has inserted its rows.
        importSatelliteList()
        database.getDao().getSatelliteSummaries().asFlow()
    }

    // Selected satellite

    fun getSelectedSatellite(): LiveData<Satellite> = selected

    val selectedSatellite: LiveData<Satellite>
        @JvmName("selectedSatelliteData") get() = selected

    /** Keeps the choice and loads its elements: the stored ones first, then the API's. */
    fun selectSatellite(summary: STSatelliteSummary) {
        // The catalogue number is trimmed and then parsed. " 25544 " becomes 25544, but "ISS" ends
        // the call at once, and the current load keeps running.
        val id = summary.noradCatId.trim().toIntOrNull() ?: return
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            val dao = database.getDao()
            val stored = withContext(Dispatchers.IO) { dao.getOrbitalData(id) }
            // The stored elements are shown at once, and the remote answer replaces them when it
            // comes.
            if (stored != null) publish(Satellite(stored))
            val fresh = try {
                remoteDataSource.getOrbitalData(getApplication(), id, parser)
            } catch (e: Exception) {
                Log.w(TAG, "orbital data of $id not loaded: $e")
                null
            }
            if (fresh != null) {
                withContext(Dispatchers.IO) { dao.insertOrbitalData(fresh) }
                // The last-update time is written only after a successful remote load. A
                // preferences failure here is ignored, so it cannot stop the publish below.
                runCatching { STSharedPrefUtils.setLastUpdateTime(System.currentTimeMillis()) }
                publish(Satellite(fresh))
            } else if (stored == null) {
                Log.w(TAG, "no orbital data for $id")
            }
        }
    }

    /**
     * Runs on the main dispatcher of viewModelScope, so the value can be set directly. update()
     * recomputes at once instead of waiting for the next tick.
     */
    private fun publish(satellite: Satellite) {
        selected.value = satellite
        update()
    }

    // Updates

    /** Starts the updates once (list import, saved selection, a tick a second); later calls refresh. */
    fun initialize() {
        // Later calls, including those made through startUpdates() and refresh(), only recompute
        // the position for now.
        if (started) {
            update()
            return
        }
        started = true
        importSatelliteList()
        runCatching { STSharedPrefUtils.getSelectedSatelliteSummary() }.getOrNull()
            ?.let { selectSatellite(it) }
        viewModelScope.launch {
            // Runs on the main dispatcher and ends when viewModelScope is cancelled as the view
            // model is cleared.
            while (isActive) {
                update()
                delay(TICK_MS)
            }
        }
    }

    fun startUpdates() = initialize()

    fun refresh() = initialize()

    /** Recomputes the look angles and the sub-satellite point for now. */
    private fun update() {
        // Until both a satellite and a station are known, every tick returns here and publishes
        // nothing.
        val satellite = selected.value ?: return
        val observer = station.value ?: return
        val data = try {
            satellite.position(observer, Date())
        } catch (e: RuntimeException) {
            Log.w(TAG, "position of ${satellite.data.catnum} not computed: $e")
            return
        }
        lookAngles.value = data
        // The altitude is multiplied by 1000 for the geo position, so 408.0 in the look angles
        // becomes 408000.0 here. Latitude and longitude pass through unchanged.
        subSatellitePoint.value = STGeoPos(data.latitude, data.longitude, data.altitude * 1000.0, data.name)
    }

    private fun importSatelliteList() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val dao = database.getDao()
                // The list is inserted only into an empty table, so repeated imports leave stored
                // rows alone.
                if (dao.getSatelliteSummaryCount() == 0) {
                    dao.insertSatelliteSummaries(remoteDataSource.getSatelliteSummaryList(getApplication()))
                }
            } catch (e: Exception) {
                Log.w(TAG, "satellite list not read: $e")
            }
        }
    }

    // Heading

    fun setHeading(heading: STAllHeading) {
        headingLive.value = heading
    }

    fun allHeading(): LiveData<STAllHeading> = headingLive

    val heading: LiveData<STAllHeading> get() = headingLive

    val headingData: LiveData<STAllHeading> get() = headingLive

    // Location

    fun setGeoPosition(position: STGeoPos) {
        station.value = position
        update()
    }

    /** Keeps the device location; the same fix again (as the home hands it back) changes nothing. */
    fun setLocation(location: Location) {
        // This compares references, not values, so a new Location object with the same coordinates
        // still replaces the value.
        if (locationLive.value === location) return
        locationLive.value = location
        // Locale.US keeps the dot as the decimal separator. Latitude 51.47 and longitude -0.4543
        // give "51.4700, -0.4543".
        locationText.value = String.format(Locale.US, "%.4f, %.4f", location.latitude, location.longitude)
    }

    fun getLocationData(): LiveData<Location> = locationLive

    fun getLocationText(): LiveData<String> = locationText

    fun getSelectedLocation(): Location? = locationLive.value

    fun location(): LiveData<Location> = locationLive

    val locationData: LiveData<Location>
        @JvmName("locationLiveData") get() = locationLive

    val currentLocation: LiveData<Location> get() = locationLive

    val lastLocation: Location? get() = locationLive.value

    fun geoPosition(): LiveData<STGeoPos> = station

    val stationPosition: LiveData<STGeoPos> get() = station

    val geoPosData: LiveData<STGeoPos> get() = station

    // Satellite position

    fun mapData(): LiveData<STSatelliteMapData> = lookAngles

    val mapData: LiveData<STSatelliteMapData> get() = lookAngles

    val satellitePosition: LiveData<STGeoPos> get() = subSatellitePoint

    companion object {
        private const val TAG = "SatelliteTrackerVM"
        private const val TICK_MS = 1000L
    }
}
