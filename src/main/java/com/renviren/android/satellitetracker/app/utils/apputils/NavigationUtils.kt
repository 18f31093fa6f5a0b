package com.renviren.android.satellitetracker.app.utils.apputils

import android.os.Bundle
import android.util.Log
import j7.l_2
import j7.r_2
import j7.w_2

class NavigationUtils {

    companion object {
        fun isCurrentDestination(navController: l_2?, currentDestinationId: Int): Boolean {
            if (navController == null) return false
            val currentDestination = navController.G()
            if (currentDestination != null && currentDestination.t() == currentDestinationId) {
                return true
            }

            return false
        }

        @JvmOverloads
        fun navigate(
            navController: l_2,
            actionId: Int,
            currentDestinationId: Int,
            args: Bundle? = null,
            navOptions: w_2? = null
        ) {
            navigateChecked(navController, actionId, currentDestinationId, args, navOptions, null)
        }

        fun navigateChecked(
            navController: l_2,
            actionId: Int,
            currentDestinationId: Int,
            args: Bundle? = null,
            navOptions: w_2? = null,
            directions: r_2? = null
        ) {
            if (!isCurrentDestination(navController, currentDestinationId)) {
                val message = "Not Current: Please check current destination id" +
                        " $currentDestinationId and action id $actionId"
                Log.i("MYM_Navigation", message)
                return
            }

            directions?.let {
                navController.X(it)
                return
            }

            navOptions?.let {
                navController.U(actionId, args, it)
                return
            }

            args?.let {
                navController.T(actionId, it)
                return
            }

            navController.S(actionId)
        }
    }
}
