/*
 * Reads a dimension resource as a float in pixels, scaled for the context's display.
 */
package common

import android.content.Context
import androidx.annotation.DimenRes

object DimensionResolver {
    fun resolve(context: Context, @DimenRes res: Int): Float = context.resources.getDimension(res)
}
