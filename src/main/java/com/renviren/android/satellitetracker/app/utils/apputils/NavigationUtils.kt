/*
 * Issues navigation actions only when the controller is at the expected destination; otherwise the
 * request is logged and dropped. navigate is the simpler entry point and forwards to
 * navigateChecked without directions.
 */
package com.renviren.android.satellitetracker.app.utils.apputils

import android.os.Bundle
import android.util.Log
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions

class NavigationUtils {

    companion object {
        fun isCurrentDestination(navController: NavController?, currentDestinationId: Int): Boolean {
            // A null controller, or one with no current destination, counts as not current.
            if (navController == null) return false
            val currentDestination = navController.currentDestination
            if (currentDestination != null && currentDestination.id == currentDestinationId) {
                return true
            }

            return false
        }

        @JvmOverloads
        fun navigate(
            navController: NavController,
            actionId: Int,
            currentDestinationId: Int,
            args: Bundle? = null,
            navOptions: NavOptions? = null
        ) {
            navigateChecked(navController, actionId, currentDestinationId, args, navOptions, null)
        }

        fun navigateChecked(
            navController: NavController,
            actionId: Int,
            currentDestinationId: Int,
            args: Bundle? = null,
            navOptions: NavOptions? = null,
            directions: NavDirections? = null
        ) {
            if (!isCurrentDestination(navController, currentDestinationId)) {
                val message = "Not Current: Please check current destination id" +
                        " $currentDestinationId and action id $actionId"
                Log.i("MYM_Navigation", message)
                return
            }

            // Exactly one navigate call is made, in this order of precedence: directions; then the
            // action with options and args (args may be null); then the action with args; then the
            // bare action id.
            directions?.let {
                navController.navigate(it)
                return
            }

            navOptions?.let {
                navController.navigate(actionId, args, it)
                return
            }

            args?.let {
                navController.navigate(actionId, it)
                return
            }

            navController.navigate(actionId)
        }
    }
}
