package api

import android.content.Context
import com.renviren.android.satellitetracker.app.R
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** The flight API's Retrofit instance; its base URL is the setting `flight_api_base_url`. */
object ServiceProvider {
    @Volatile
    private var baseUrl: String? = null

    /** Reads the base URL setting; called by the flight tracker before its screens use the API. */
    @JvmStatic
    fun init(context: Context) {
        if (baseUrl == null) baseUrl = context.applicationContext.getString(R.string.flight_api_base_url)
    }

    val instance: Retrofit by lazy {
        Retrofit.Builder()
            .baseUrl(checkNotNull(baseUrl) { "ServiceProvider.init(context) was not called" })
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }
}
