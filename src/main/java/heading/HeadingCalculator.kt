package heading

import android.hardware.GeomagneticField
import android.hardware.SensorManager

/** Compass heading from the accelerometer and magnetometer readings. */
object HeadingCalculator {
    /** Weight of a new reading in the low-pass filter. */
    private const val ALPHA = 0.25f

    /** Low-pass filter: moves each value of [output] a step towards the new reading [input]. */
    fun filterValues(input: FloatArray, output: FloatArray) {
        for (i in output.indices) {
            if (i < input.size) {
                output[i] = output[i] + ALPHA * (input[i] - output[i])
            }
        }
    }

    /**
     * Azimuth in degrees (-180..180, 0 = magnetic north) from the rotation matrix of the two
     * readings; 0 while the readings give no rotation matrix (free fall, no field yet).
     */
    fun calculateHeading(accelerometer: FloatArray, magnetometer: FloatArray): Float {
        val rotation = FloatArray(9)
        if (!SensorManager.getRotationMatrix(rotation, null, accelerometer, magnetometer)) {
            return 0f
        }
        val orientation = FloatArray(3)
        SensorManager.getOrientation(rotation, orientation)
        return Math.toDegrees(orientation[0].toDouble()).toFloat()
    }

    /** Moves an azimuth of -180..180 into the positive range. */
    fun adjustHeading(heading: Float): Float = heading + 360f

    /** Wraps any heading into 0..360 (360 itself becomes 0). */
    fun normalizeHeading(heading: Float): Float = ((heading % 360f) + 360f) % 360f

    /** Magnetic declination in degrees at the place (east positive), for true north. */
    fun calculateDeclination(latitude: Double, longitude: Double, altitude: Double): Double =
        GeomagneticField(
            latitude.toFloat(), longitude.toFloat(), altitude.toFloat(), System.currentTimeMillis()
        ).declination.toDouble()
}
