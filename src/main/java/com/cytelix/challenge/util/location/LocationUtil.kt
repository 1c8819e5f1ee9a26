/*
 * Asks the EU-check server asynchronously whether the request counts as EEA or unknown, and passes
 * the boolean to the listener on the main thread; a network failure passes true.
 */
package com.cytelix.challenge.util.location

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

fun checkIfEuUser(completedListener: (Boolean) -> Unit) {
    val retrofitAdapter = LocationRetrofitAdapter()
    val getLocation = retrofitAdapter.service.getLocation()
    getLocation.enqueue(object : Callback<LocationResponse> {
        override fun onFailure(call: Call<LocationResponse>, t: Throwable) {
            // In case of error to give consents to every user
            completedListener(true)
        }

        override fun onResponse(
            call: Call<LocationResponse>,
            response: Response<LocationResponse>,
        ) {
            // Retrofit's body() is null for a non-2xx reply, so that case also passes true.
            completedListener(response.body()?.data ?: true)
        }

    })
}
