/*
 * Builds one shared Retrofit.Builder on first access and hands it out through retrofit, and each
 * caller calls build() on it. The base URL comes from BaseUrlProvider using the context that
 * MymOurAppsManager holds at that first access. That URL then stays fixed for the process, so init
 * must run before the first request.
 */
package com.renviren.android.satellitetracker.app.base.othersapps

import network.BaseUrlProvider
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

internal object NetworkClient {
    private val retrofitBuilderLazy = lazy {
        createRetrofitBuilder()
    }

    private fun createRetrofitBuilder(): Retrofit.Builder {
        val clientBuilder = OkHttpClient.Builder()
        clientBuilder.addInterceptor { chain ->
            addProjectIdHeader(chain)
        }

        val client = clientBuilder.build()

        val retrofitBuilder = Retrofit.Builder()
        return retrofitBuilder.baseUrl(MymOurAppsManager.getAppContext()?.let { BaseUrlProvider.getBaseUrl(it) }.toString())
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
    }

    /**
     * Adds the projectId header to every request sent through this client.
     */
    private fun addProjectIdHeader(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val requestBuilder = request.newBuilder()
        requestBuilder.addHeader("projectId", "YOUR_PROJECT_ID")
        return chain.proceed(requestBuilder.build())
    }

    val retrofit: Retrofit.Builder
        get() = retrofitBuilderLazy.value
}
