/*
 * Resumes a suspended coroutine when the animator ends or is cancelled, so the waiting caller
 * continues either way. The isActive checks matter because a cancel is followed by an end
 * callback, and resuming twice would throw.
 */
package app.splash

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class AnimatorEndListener(private val continuation: CancellableContinuation<Unit>) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        if (continuation.isActive) {
            continuation.resume(Unit)
        }
    }

    override fun onAnimationCancel(animation: Animator) {
        if (continuation.isActive) {
            continuation.resume(Unit)
        }
    }
}
