/*
 * Builds a Retrofit client for the purchase-sharing backend, with Gson conversion and OkHttp
 * request logging.
 */
package com.cytelix.challenge.ui.subscription.sharesubscription

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class SharesSubscriptionRetrofitAdapter {

    val service: SharesSubscriptionApiService

    init {
        val httpLoggingInterceptor = HttpLoggingInterceptor()
        // BODY level logs full request and response bodies, including the email query and the
        // returned purchase tokens.
        httpLoggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
        val client: OkHttpClient = OkHttpClient.Builder()
            .addInterceptor(httpLoggingInterceptor)
            .build()

        val retrofit: Retrofit = Retrofit.Builder()
            .baseUrl("https://backend.example/")
            .addConverterFactory(GsonConverterFactory.create())
            .client(client)
            .build()

        service = retrofit.create(SharesSubscriptionApiService::class.java)
    }
}
