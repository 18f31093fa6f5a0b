package com.facebook

import android.content.Intent
import com.facebook.internal.CallbackManagerImpl

interface CallbackManager {
  data class ActivityResultParameters(
      /** The request code */
      val requestCode: Int,

      /** The result code */
      val resultCode: Int,

      /** The intent */
      val data: Intent?
  )

  /**
   * Passes results from an [Activity's onActivityResult][android.app.Activity.onActivityResult]
   * through to the proper callback.
   *
   * `if (callbackManager.onActivityResult(requestCode, resultCode, data)) {     return;   }
   * super.onActivityResult(requestCode, resultCode, data);
   * `
   *
   * @param requestCode The request code from the Activity's onActivityResult method
   * @param resultCode The result code from the Activity's onActivityResult method
   * @param data The Intent from the Activity's onActivityResult method
   * @return true if the request was expected and handled
   */
  fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean

  /**
   * Factory to create new instances of [com.facebook.CallbackManager]
   *
   * @return a new instance of [com.facebook.CallbackManager]
   */
  object Factory {
    @JvmStatic
    fun create(): CallbackManager {
      return CallbackManagerImpl()
    }
  }
}
