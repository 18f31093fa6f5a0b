package app.graph

/**
 * An [SdkException] raised for a specific operation.
 */
class SdkOperationException(message: String?) : SdkException(message) {
    /**
     * An empty companion object gives a SdkOperationException.Companion receiver for extension
     * functions.
     */
    companion object
}
