package app.graph

import android.os.Handler
import com.facebook.h_2
import com.facebook.p_2
import java.io.OutputStream

/**
 * An OutputStream that counts the bytes written to it and records the progress per request.
 */
class ProgressOutputStream
/**
 * Constructs a new ProgressOutputStream.
 */
(
        /**
         * Returns the handler used to report ProgressEvents.
         */
        private val handler: Handler) : OutputStream(), ProgressListener {
    val progressMap: MutableMap<h_2, p_2>
    private var currentRequest: h_2? = null
    private var currentProgress: p_2? = null

    /**
     * Return the total bytes written so far to this stream.
     *
     * @return the total number of bytes written so far
     */
    var totalBytes = 0
        private set

    // The progress stays null for a null or unseen request until addBytes creates one.
    override fun setCurrentRequest(request: h_2?) {
        currentRequest = request
        currentProgress = if (request != null) progressMap[request] else null
    }

    fun addBytes(bytes: Long) {
        // Bytes written while no request is current are counted nowhere, neither per request nor
        // in totalBytes.
        val request = currentRequest ?: return
        if (currentProgress == null) {
            val progress = p_2(handler, request)
            currentProgress = progress
            progressMap[request] = progress
        }
        currentProgress?.c(bytes)
        totalBytes += bytes.toInt()
    }

    override fun write(buffer: ByteArray) {
        addBytes(buffer.size.toLong())
    }

    // Only the length is counted. The buffer contents are discarded.
    override fun write(buffer: ByteArray, offset: Int, length: Int) {
        addBytes(length.toLong())
    }

    override fun write(oneByte: Int) {
        addBytes(1)
    }

    init {
        progressMap = HashMap()
    }
}
