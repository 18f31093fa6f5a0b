/*
 * Builds one Retrofit instance with a 10 s connect timeout, a 15 s read timeout and Gson
 * conversion. It hands the same instance out again until the base-URL string read from resources
 * changes.
 */
package network

import android.content.Context
import com.renviren.android.satellitetracker.app.R
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** Retrofit client of the satellite API; its base URL is the setting `satellite_api_base_url`. */
object STApiClient {
    private var retrofit: Retrofit? = null
    private var baseUrl: String? = null

    @JvmStatic
    @Synchronized
    fun getClient(context: Context): Retrofit? {
        val url = context.getString(R.string.satellite_api_base_url)
        // A URL that differs from the cached one triggers a rebuild. The method is synchronized,
        // so concurrent callers share one instance.
        if (retrofit == null || url != baseUrl) {
            val http = OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .build()
            retrofit = Retrofit.Builder()
                .baseUrl(url)
                .client(http)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
            baseUrl = url
        }
        return retrofit
    }
}
