/*
 * Forwards screen events to LogTracker. log is an alias of logEvent, and JvmOverloads gives Java
 * callers forms without the params bundle.
 */
package tracking

import android.content.Context
import android.os.Bundle
import util.LogTracker

/** Logs screen events with optional parameters. */
object EventLogger {
    @JvmStatic
    @JvmOverloads
    fun logEvent(context: Context, name: String, params: Bundle? = null) = LogTracker.logEvent(context, name, params)

    @JvmStatic
    @JvmOverloads
    fun log(context: Context, name: String, params: Bundle? = null) = logEvent(context, name, params)
}
