package permissions

import android.content.Context
import app.selnodex.SelnodexManager

/** Whether the "before you go" offer may be shown for a placement: its products are at hand. */
object PermissionChecker {
    fun hasPermission(context: Context, placementKey: String): Boolean =
        SelnodexManager.getProductsByPlacement(placementKey).isNotEmpty()
}
