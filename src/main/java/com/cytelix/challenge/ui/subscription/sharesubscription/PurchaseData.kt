/*
 * One store purchase record, filled by Gson or by Firebase snapshot mapping; fields default to
 * empty strings.
 */
package com.cytelix.challenge.ui.subscription.sharesubscription

import com.google.gson.annotations.SerializedName

data class PurchaseData(

    @SerializedName("appId")
    var appId: String = "",

    @SerializedName("purchasedItemId")
    var purchasedItemId: String = "",

    @SerializedName("purchasedItemToken")
    var purchasedItemToken: String = ""

)
