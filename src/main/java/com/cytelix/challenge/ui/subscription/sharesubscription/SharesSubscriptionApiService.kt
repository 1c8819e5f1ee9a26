/*
 * Retrofit endpoint that looks up purchases by email, sent as a query parameter on a POST.
 */
package com.cytelix.challenge.ui.subscription.sharesubscription

import retrofit2.Call
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

interface SharesSubscriptionApiService {

    @Headers("Content-type: application/json")
    @POST("api/v1/firebaseUids")
    fun getPurchases(@Query("email") email: String): Call<SharesSubscriptionApiResponse>

}
