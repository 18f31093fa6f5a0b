package app.graph

import app.errorreport.ErrorReportSender
import app.features.ErrorReporter
import com.facebook.g_2
import java.util.Random

/**
 * Represents errors that occur during the operation of the FB SDK.
 */
open class SdkException : RuntimeException {
  /**
   * Constructs a new `SdkException` with the specified detail message.
   * @param message the detail message.
   */
  constructor(message: String?) : super(message) {
    // report roughly half of the exceptions, chosen at random
    val random = Random()
    // Reporting needs a non-null message and g_2.C() true. nextInt(100) gives 0..99, so "> 50"
    // passes 51..99, which is 49 of 100 values.
    if (message != null && g_2.C() && random.nextInt(100) > 50) {
      ErrorReporter.report(ErrorReporter.ErrorType.ErrorReport) { sendAnalytics -> logErrorReport(message, sendAnalytics) }
    }
  }

  /**
   * Constructs a new `SdkException` with the specified detail message and cause.
   * Note that the detail message associated with `cause` is *not* automatically incorporated into this exception's detail message.
   * @param message the detail message.
   * @param cause the cause.
   */
  constructor(message: String?, cause: Throwable?) : super(message, cause)

  /**
   * Constructs a new `SdkException` with the specified cause and a detail message of `(cause==null ? null : cause.toString())` (which typically contains the class and detail message of `cause`).
   * @param cause the cause.
   */
  constructor(cause: Throwable?) : super(cause)

  /**
   * Gives only the detail message, without the class name, and an empty string when the message is
   * null.
   */
  override fun toString(): String {
    return message ?: ""
  }

  companion object {
    private fun logErrorReport(message: String?, sendAnalytics: Boolean) {
      // Any exception from sending is swallowed, so a failed report never leaves the callback.
      try {
        if (sendAnalytics) {
          if (message != null) ErrorReportSender.send(message)
        }
      } catch (exp: Exception) {
      }
    }
  }
}
