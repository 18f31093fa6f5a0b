// Stand-in for the Selnodex paywall/billing SDK (com.selnodex.utils): result and error types.
package com.selnodex.utils

enum class SelnodexErrorCode { BILLING_UNAVAILABLE, ITEM_UNAVAILABLE, NO_PRODUCTS_FOUND, NOT_ACTIVATED }

class SelnodexError(val selnodexErrorCode: SelnodexErrorCode, message: String) : Exception(message)

sealed class SelnodexResult<out T> {
    data class Success<T>(val value: T) : SelnodexResult<T>()
    class Error(val error: SelnodexError) : SelnodexResult<Nothing>()
}
