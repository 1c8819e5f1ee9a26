/*
 * Receives the outcome of buySubscription: the stored purchase, or the error that stopped it.
 */
package com.cytelix.subscription.billing

import com.cytelix.subscription.core.PurchaseData

interface PurchaseListener {
    fun onPurchaseSuccessfully(purchase: PurchaseData)

    fun onPurchaseError(throwable: Throwable)
}
