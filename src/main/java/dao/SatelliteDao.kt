/*
 * Declares reads and replacing writes for two tables, which SatelliteDao_Impl carries out; only
 * the summary list is observable, and the other calls block the calling thread.
 */
package dao

import androidx.lifecycle.LiveData
import com.renviren.android.satellitetracker.app.satellite_tracker.models.STOrbitalData
import com.renviren.android.satellitetracker.app.satellite_tracker.models.STSatelliteSummary

/** Room access to the satellite list and the stored orbital elements. */
interface SatelliteDao {
    fun getSatelliteSummaries(): LiveData<List<STSatelliteSummary>>

    fun getSatelliteSummaryCount(): Int

    fun insertSatelliteSummaries(summaries: List<STSatelliteSummary>)

    /**
     * Null when nothing is stored for catnum.
     */
    fun getOrbitalData(catnum: Int): STOrbitalData?

    fun insertOrbitalData(data: STOrbitalData)
}
