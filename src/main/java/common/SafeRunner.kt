package common

import android.os.Handler
import android.os.Looper
import android.util.Log
import java.util.concurrent.Executors

object SafeRunner {

    /**
     * A single thread runs background tasks one at a time, in the order they were submitted.
     */
    private val backgroundExecutor = Executors.newSingleThreadExecutor()
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Convenience method that executes [runnableBackground] on a background thread and only calls [runnableAfter] on the main thread.
     */
    internal fun runInBackground(runnableBackground: Runnable, runnableAfter: Runnable) {
        runWithCallbacks(null, runnableBackground, runnableAfter)
    }

    /**
     * Runs the optional [onBegin] on the main thread, then executes [runnableBackground] off the main thread and finally invokes [onFinish] on the main thread.
     */
    internal fun runWithCallbacks(
        onBegin: Runnable?,
        runnableBackground: Runnable,
        onFinish: Runnable?,
    ) {
        // Even the first step is posted, so this returns at once and onBegin runs later on the
        // main thread.
        mainHandler.post {
            runBackgroundThenMain(onBegin, runnableBackground, onFinish)
        }
    }

    private fun runBackgroundThenMain(
        onBegin: Runnable?,
        background: Runnable,
        onFinish: Runnable?,
    ) {
        onBegin?.run()
        backgroundExecutor.execute {
            runAndPost(background, onFinish)
        }
    }

    private fun runAndPost(background: Runnable, onFinish: Runnable?) {
        background.run()
        // onFinish is posted only if background returns normally. If it throws, onFinish never
        // runs.
        mainHandler.post { runSafely(onFinish) }
    }

    /** Runs [tryBlock]; [finallyBlock] runs afterwards whether or not it failed. */
    fun run(tryBlock: () -> Unit, finallyBlock: () -> Unit) {
        try {
            tryBlock()
        } catch (e: Exception) {
            Log.w("SafeRunner", "run: ${e.message}")
        } finally {
            finallyBlock()
        }
    }

    /** Runs [risky]; [finallyBlock] runs afterwards in every case, so what follows the risky step always happens. */
    fun execute(risky: () -> Unit, finallyBlock: () -> Unit) = run(risky, finallyBlock)

    private fun runSafely(task: Runnable?) {
        task?.run()
    }
}
