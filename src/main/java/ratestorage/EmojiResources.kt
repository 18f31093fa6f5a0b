/*
 * Supplies one face drawable per star count; the array index is the star count, from 0 through 5.
 */
package ratestorage

import com.renviren.android.satellitetracker.app.R

/** The face shown for 0..5 stars. */
object EmojiResources {
    fun getImages(): IntArray = intArrayOf(
        R.drawable.rate_face_0, R.drawable.rate_face_1, R.drawable.rate_face_2,
        R.drawable.rate_face_3, R.drawable.rate_face_4, R.drawable.rate_face_5,
    )
}
