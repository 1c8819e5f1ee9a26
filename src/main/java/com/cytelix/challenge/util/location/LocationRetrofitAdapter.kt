package com.cytelix.challenge.util.location

import android.os.Handler
import android.os.Looper
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class LocationRetrofitAdapter {

    val service: LocationApiService

    /**
     * Each instance builds its own client, and BODY level logs full request and response bodies.
     */
    init {
        val interceptor = HttpLoggingInterceptor()
            .apply { level = HttpLoggingInterceptor.Level.BODY }
        val client = OkHttpClient.Builder()
            .addInterceptor(interceptor)
            .build()
        // Retrofit rejects a base URL that does not end in a slash.
        val adapter = Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .client(client)
            // answers on the main thread, as Retrofit does by itself on a device
            .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
            .build()

        service = adapter.create(LocationApiService::class.java)
    }

    companion object {
        /**
         * The EU-check server; the system property challenge.euCheckUrl (set for tests and runs
         * here) points it at this machine.
         */
        var baseUrl = System.getProperty("challenge.euCheckUrl") ?: "http://adservice.google.com/"
    }
}
