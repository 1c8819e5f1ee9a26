/*
 * Gson wrapper for the list of purchases inside an API response.
 */
package com.cytelix.challenge.ui.subscription.sharesubscription

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("list")
    val list: List<PurchaseData>
)
