/*
 * parse takes the two element lines and a name from the API record, lets predict4java's TLE parse
 * them, and copies the parsed fields into STOrbitalData, adding the orbital period.
 */
package com.renviren.android.satellitetracker.app.satellite_tracker.utilities

import com.renviren.android.satellitetracker.app.satellite_tracker.models.STOrbitalData
import com.renviren.android.satellitetracker.app.satellite_tracker.models.STSatelliteString
import uk.me.g4dpz.satellite.TLE

/** Turns one answer of the satellite API into the stored [STOrbitalData]. */
class OrbitalDataParser {

    /** Returns null when the answer carries no readable two-line element set. */
    fun parse(data: STSatelliteString): STOrbitalData? {
        val line1 = data.tleLine1?.trim()
        val line2 = data.tleLine2?.trim()
        if (line1.isNullOrEmpty() || line2.isNullOrEmpty()) return null
        val name = data.objectName ?: data.tleLine0?.removePrefix("0 ")?.trim() ?: ""
        // Any RuntimeException from parsing malformed lines turns into null instead of reaching
        // the caller.
        val tle = try {
            TLE(arrayOf(name, line1, line2))
        } catch (e: RuntimeException) {
            return null
        }
        // The period is in minutes per revolution: 1440 minutes a day divided by the mean motion,
        // e.g. 15.5 rev/day gives about 92.9 minutes.
        return STOrbitalData(
            name = tle.name,
            epoch = tle.epoch,
            meanmo = tle.meanmo,
            eccn = tle.eccn,
            incl = tle.incl,
            raan = tle.raan,
            argper = tle.argper,
            meanan = tle.meanan,
            catnum = tle.catnum,
            bstar = tle.bstar,
            xincl = tle.xincl,
            xnodeo = tle.xnodeo,
            omegao = tle.omegao,
            xmo = tle.xmo,
            xno = tle.xno,
            orbitalPeriod = 1440.0 / tle.meanmo,
            isDeepSpace = tle.isDeepspace
        )
    }
}
