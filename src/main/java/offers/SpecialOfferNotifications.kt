/*
 * Only writes a debug log line about the special offer notification channel.
 */
package offers

import android.util.Log

object SpecialOfferNotifications {
    fun logChannelSetup() {
        Log.d("SpecialOfferNotif", "creating the special offer notification channel")
    }
}
