/*
 * Stands in for the Google Play Billing service on the device (the Play Store's subscription
 * store), a host service that is not rebuilt or served here. It answers UNPAID: it holds no
 * purchases, and a purchase flow ends without a purchase, as there is no Play purchase screen to
 * complete one. Only a test's own call to addPurchaseForTest puts a purchase in it.
 */
package com.cytelix.subscription.store

import android.app.Activity
import java.util.UUID

object PlayBillingStore {
    class StorePurchase(val productId: String, val purchaseToken: String)

    private val purchases = ArrayList<StorePurchase>()

    /** The subscriptions the device's account owns. */
    @Synchronized
    fun queryPurchases(): List<StorePurchase> = ArrayList(purchases)

    /** Runs the purchase screen for productId: returns the new purchase, or null when none was made. */
    fun launchPurchaseFlow(activity: Activity, productId: String, accountId: String?): StorePurchase? = null

    @Synchronized
    fun addPurchaseForTest(productId: String): StorePurchase =
        StorePurchase(productId, UUID.randomUUID().toString()).also { purchases.add(it) }

    @Synchronized
    fun removePurchasesForTest() = purchases.clear()
}
