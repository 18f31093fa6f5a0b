// Stand-in for the Facebook SDK's callback manager (outside SDK, not served): callbacks registered per
// request code receive the activity results meant for them.
package com.facebook.internal

import android.content.Intent
import com.facebook.CallbackManager

class CallbackManagerImpl : CallbackManager {
    fun interface Callback {
        fun onActivityResult(resultCode: Int, data: Intent?): Boolean
    }

    private val callbacks = HashMap<Int, Callback>()

    fun registerCallback(requestCode: Int, callback: Callback) {
        callbacks[requestCode] = callback
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean =
        callbacks[requestCode]?.onActivityResult(resultCode, data) ?: false
}
