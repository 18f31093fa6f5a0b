/*
 * Wraps the NotificationChannel constructor. Callers must run on API 26 (Android O) or higher, as
 * RequiresApi marks.
 */
package channels

import android.app.NotificationChannel
import android.os.Build
import androidx.annotation.RequiresApi

object ChannelFactory {
    @RequiresApi(Build.VERSION_CODES.O)
    fun create(id: String, name: String, importance: Int): NotificationChannel = NotificationChannel(id, name, importance)
}
