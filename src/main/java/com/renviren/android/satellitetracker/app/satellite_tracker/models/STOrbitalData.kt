package com.renviren.android.satellitetracker.app.satellite_tracker.models

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Orbital elements of one satellite (table `satellites`), in the units of a two-line element set:
 * epoch as YYDDD.DDDDDDDD (UTC), mean motion in revolutions per day, angles in degrees, bstar in
 * 1/earth radii; the x* columns are the same angles in radians and the mean motion in rad/min.
 */
@Entity(tableName = "satellites")
data class STOrbitalData(
    val name: String,
    val epoch: Double,
    val meanmo: Double,
    val eccn: Double,
    val incl: Double,
    val raan: Double,
    val argper: Double,
    val meanan: Double,
    @PrimaryKey val catnum: Int,
    val bstar: Double,
    val xincl: Double,
    val xnodeo: Double,
    val omegao: Double,
    val xmo: Double,
    val xno: Double,
    val orbitalPeriod: Double,
    val isDeepSpace: Boolean
)
