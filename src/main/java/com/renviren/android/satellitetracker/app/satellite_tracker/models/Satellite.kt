/*
 * Wraps one stored STOrbitalData: the first position call writes the elements back as a two-line
 * element set and builds a predict4java propagator from it, which later calls reuse. position
 * turns the library's radian angles into degrees and the longitude into the -180..180 range.
 * toTleLines relies on checksum and exponent to fill the fixed-width TLE fields.
 */
package com.renviren.android.satellitetracker.app.satellite_tracker.models

import java.util.Date
import java.util.Locale
import kotlin.math.abs
import kotlin.math.floor
import kotlin.math.log10
import kotlin.math.pow
import kotlin.math.roundToLong
import uk.me.g4dpz.satellite.GroundStationPosition
import uk.me.g4dpz.satellite.SatelliteFactory
import uk.me.g4dpz.satellite.TLE

/** The selected satellite with its stored elements; positions come from predict4java (SGP4/SDP4). */
class Satellite(val data: STOrbitalData) {

    private val propagator: uk.me.g4dpz.satellite.Satellite by lazy {
        SatelliteFactory.createSatellite(TLE(toTleLines(data)))
    }

    /** Look angles from [observer] and the sub-satellite point at [time]. */
    fun position(observer: STGeoPos, time: Date): STSatelliteMapData {
        val station = GroundStationPosition(observer.lat, observer.lon, observer.alt)
        val pos = propagator.getPosition(station, time)
        var lon = Math.toDegrees(pos.longitude)
        // For example 270 degrees becomes -90; values up to 180 stay as they are.
        if (lon > 180.0) lon -= 360.0
        return STSatelliteMapData(
            name = data.name,
            noradId = data.catnum,
            azimuth = Math.toDegrees(pos.azimuth),
            elevation = Math.toDegrees(pos.elevation),
            latitude = Math.toDegrees(pos.latitude),
            longitude = lon,
            altitude = pos.altitude,
            range = pos.range,
            rangeRate = pos.rangeRate,
            orbitalPeriod = data.orbitalPeriod,
            aboveHorizon = pos.isAboveHorizon,
            time = time.time
        )
    }

    companion object {
        /** Writes the stored elements back as a two-line element set (with checksums). */
        fun toTleLines(d: STOrbitalData): Array<String> {
            // The mean motion derivative fields are written as zeros; the epoch keeps eight
            // decimals, e.g. 24001.50000000.
            val line1 = String.format(
                Locale.US, "1 %05dU %-8s %014.8f %10s %8s %8s 0 %4d",
                d.catnum, "", d.epoch, " .00000000", " 00000-0", exponent(d.bstar), 999
            )
            // Eccentricity goes in as seven digits with an assumed leading decimal point:
            // 0.0001234 times 1e7 rounds to 1234, written "0001234".
            val line2 = String.format(
                Locale.US, "2 %05d %8.4f %8.4f %07d %8.4f %8.4f %11.8f%5d",
                d.catnum, d.incl, d.raan, (d.eccn * 1e7).roundToLong(), d.argper, d.meanan, d.meanmo, 0
            )
            return arrayOf(d.name, line1 + checksum(line1), line2 + checksum(line2))
        }

        /** TLE checksum: the sum of the digits, minus signs counting 1, modulo 10. */
        fun checksum(line: String): Int =
            line.sumOf { c -> if (c.isDigit()) c - '0' else if (c == '-') 1 else 0 } % 10

        /** TLE "assumed decimal" form, e.g. -1.1606e-5 -> "-11606-4". */
        private fun exponent(value: Double): String {
            if (value == 0.0) return " 00000-0"
            // For -1.1606e-5: log10 of 1.1606e-5 is about -4.94, floor gives -5 and plus one gives
            // -4; the mantissa is then 1.1606e-5 / 1e-4 * 1e5 = 11606.
            var exp = floor(log10(abs(value))).toInt() + 1
            var mantissa = (abs(value) / 10.0.pow(exp) * 1e5).roundToLong()
            // Rounding can reach six digits, e.g. 9.99999e-5 gives 99999.9, which rounds to
            // 100000; dividing by ten and raising the exponent writes " 10000-3", the same 1e-4 in
            // five digits.
            if (mantissa >= 100000) {
                mantissa /= 10
                exp += 1
            }
            val sign = if (value < 0) "-" else " "
            val expSign = if (exp < 0) "-" else "+"
            return String.format(Locale.US, "%s%05d%s%d", sign, mantissa, expSign, abs(exp))
        }
    }
}
