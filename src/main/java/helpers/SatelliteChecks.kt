package helpers

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.fragment.app.Fragment
import ads.FragmentChecks

// Names the satellite list gives to the checks of [ads.FragmentChecks].

fun isActivityUnavailable(activity: Activity?): Boolean = FragmentChecks.isActivityInvalid(activity)

fun isContextUnavailable(context: Context?): Boolean = FragmentChecks.isContextInvalid(context)

fun isFragmentUnavailable(fragment: Fragment): Boolean = FragmentChecks.isFragmentInvalid(fragment)

/** True while the device has a network with internet access. */
fun isConnected(context: Context?): Boolean {
    val manager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
    val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
    return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
}
