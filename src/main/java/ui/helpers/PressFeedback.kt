/*
 * Replaces a view's click handling with a touch listener that scales the view down on press and
 * back on release, and fires the click only when the finger lifts inside the view. Both private
 * helpers keep per-view state in captured locals: the time of the last fired click, used to ignore
 * taps within 500 ms, and whether the finger has left the view. The tracked variant differs only
 * in logging an event just before each click. The listener returns true for every event, so the
 * view's own touch handling never runs.
 */
package ui.helpers

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import util.LogTracker

@SuppressLint("ClickableViewAccessibility")
private fun View.attachPressFeedback(
    listener: View.OnClickListener,
    onPress: () -> Unit,
    onRelease: () -> Unit,
) {
    var prevClickTime = 0L
    var isOutsideClick = false

    setOnTouchListener { view, event ->
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Within 500 ms of the last click the press animation is skipped, matching the
                // click debounce on ACTION_UP.
                if (SystemClock.elapsedRealtime() - prevClickTime > 500) {
                    onPress()
                }
            }
            MotionEvent.ACTION_MOVE -> {
                // Once the finger has left the view, later moves only re-run the release
                // animation. isOutsideClick stays true until up or cancel, so sliding back inside
                // does not restore the click.
                if (isOutsideClick) {
                    onRelease()
                    return@setOnTouchListener true
                }

                // Outside means beyond the view's own bounds in local coordinates. For a view 100
                // wide, x = -1 or x = 101 counts as outside, but x = 100 does not.
                isOutsideClick = event.x < 0 ||
                        event.y < 0 ||
                        event.x > view.width ||
                        event.y > view.height

                if (isOutsideClick) {
                    onRelease()
                }
            }
            MotionEvent.ACTION_UP -> {
                onRelease()
                if (!isOutsideClick) {
                    // Example: a click at 1000 ms sets prevClickTime, so a second lift at 1400 ms
                    // is ignored and one at 1600 ms fires.
                    if (SystemClock.elapsedRealtime() - prevClickTime > 500) {
                        listener.onClick(view)
                        prevClickTime = SystemClock.elapsedRealtime()
                    }
                }
                // Reset here so that the next gesture starts as inside.
                isOutsideClick = false
            }
            MotionEvent.ACTION_CANCEL -> {
                onRelease()
                isOutsideClick = false
            }
        }
        true
    }
}

@SuppressLint("ClickableViewAccessibility")
private fun View.attachTrackedPressFeedback(
    event: String,
    bundle: Bundle?,
    listener: View.OnClickListener,
    onPress: () -> Unit,
    onRelease: () -> Unit,
) {
    var prevClickTime = 0L
    var isOutsideClick = false

    setOnTouchListener { view, motionEvent ->
        when (motionEvent.action) {
            MotionEvent.ACTION_DOWN -> {
                if (SystemClock.elapsedRealtime() - prevClickTime > 500) {
                    onPress()
                }
            }

            MotionEvent.ACTION_MOVE -> {
                if (isOutsideClick) {
                    onRelease()
                    return@setOnTouchListener true
                }

                isOutsideClick = motionEvent.x < 0 ||
                        motionEvent.y < 0 ||
                        motionEvent.x > view.width ||
                        motionEvent.y > view.height

                if (isOutsideClick) {
                    onRelease()
                }
            }

            MotionEvent.ACTION_UP -> {
                onRelease()

                if (!isOutsideClick) {
                    if (SystemClock.elapsedRealtime() - prevClickTime > 500) {
                        // Logged just before the click and under the same debounce, so taps that
                        // are ignored are not logged.
                        LogTracker.logEvent(view.context, event, bundle)
                        listener.onClick(view)
                        prevClickTime = SystemClock.elapsedRealtime()
                    }
                }

                isOutsideClick = false
            }

            MotionEvent.ACTION_CANCEL -> {
                onRelease()
                isOutsideClick = false
            }
        }

        true
    }
}

@SuppressLint("ClickableViewAccessibility")
fun View.setPressFeedback(listener: View.OnClickListener) {
    attachPressFeedback(
        listener = listener,
        onPress = { animate().setDuration(50).scaleX(0.9f).scaleY(0.9f).start() },
        onRelease = { animate().setDuration(100).scaleX(1f).scaleY(1f).start() }
    )
}

@SuppressLint("ClickableViewAccessibility")
fun View.setTrackedPressFeedback(
    eventName: String,
    bundle: Bundle? = null,
    listener: View.OnClickListener,
) {
    attachTrackedPressFeedback(
        event = eventName,
        bundle = bundle,
        listener = listener,
        onPress = { animate().setDuration(50).scaleX(0.9f).scaleY(0.9f).start() },
        onRelease = { animate().setDuration(100).scaleX(1f).scaleY(1f).start() }
    )
}
