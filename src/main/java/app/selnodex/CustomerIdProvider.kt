package app.selnodex

import android.content.Context
import java.util.Locale
import java.util.UUID

/**
 * Generates and persists a stable, human‑readable device ID.
 *
 * Format: `xxxxxxxx-xxxx-xxxx-xxxx-xxxxxxxxxxxx` + 2‑digit checksum (total 38 characters).
 * The cached value is stored in SharedPreferences and reused across the app lifecycle.
 *
 * Call [initialize] to load or create the stored ID and [customerId] to retrieve it.
 */
object CustomerIdProvider {

    private var cachedDeviceId: String? = null

    private fun formatUuid(raw: String): String {
        // The 32 hex characters are split 8-4-4-4-12, giving 36 characters.
        return "${raw.substring(0, 8)}-" +
                "${raw.substring(8, 12)}-" +
                "${raw.substring(12, 16)}-" +
                "${raw.substring(16, 20)}-" +
                raw.substring(20)
    }

    /**
     * Runs over the hyphenated form, so hyphens are skipped but still count toward the index. For
     * example, 'a' at index 0 adds 10 and 'f' at index 1 adds 30.
     */
    private fun calculateChecksum(raw: String): String {
        var sum = 0
        for (i in raw.indices) {
            val digit = raw[i].digitToIntOrNull(16) ?: -1
            if (digit != -1) {
                sum += digit * if (i % 2 == 0) 1 else 2
            }
        }
        // The result is always 0..99, padded to two digits, so 7 becomes "07" and the ID is always
        // 38 characters.
        val checksum = sum % 100
        return String.format(Locale.ENGLISH, "%02d", checksum)
    }

    private fun generateDeviceId(): String {
        val raw = UUID.randomUUID().toString().replace("-", "")
        val formatted = formatUuid(raw)
        val checksum = calculateChecksum(formatted)
        return formatted + checksum
    }

    /**
     * An ID created here stays in memory only. initialize returns early once this is set, so the
     * ID is never written to preferences.
     */
    fun customerId(): String {
        if (cachedDeviceId == null) {
            cachedDeviceId = generateDeviceId()
        }
        return cachedDeviceId!!
    }

    /**
     * Does nothing if an ID is already cached.
     * Otherwise loads the stored ID or creates and stores a new one if missing/blank.
     */
    fun initialize(context: Context) {
        if (cachedDeviceId != null) return

        val prefs = context.applicationContext
            .getSharedPreferences("selnodex_device_id_pref", Context.MODE_PRIVATE)
        val stored = prefs.getString("device_id", null)

        // A blank stored value is replaced and overwritten, the same as a missing one.
        if (stored.isNullOrBlank()) {
            val newId = generateDeviceId()
            prefs.edit().putString("device_id", newId).apply()
            cachedDeviceId = newId
        } else {
            cachedDeviceId = stored
        }
    }
}
