/*
 * Cancels the wrapped animator whenever invoked, regardless of the throwable.
 */
package app.splash

import android.animation.ValueAnimator

class AnimatorCancelHandler(private val animator: ValueAnimator) : Function1<Throwable?, Unit> {
    override operator fun invoke(throwable: Throwable?) {
        animator.cancel()
    }
}
