/*
 * Top-level Gson body whose "data" object holds the purchase list.
 */
package com.cytelix.challenge.ui.subscription.sharesubscription

import com.google.gson.annotations.SerializedName

data class SharesSubscriptionApiResponse(
    @SerializedName("data")
    val data: Data
)
