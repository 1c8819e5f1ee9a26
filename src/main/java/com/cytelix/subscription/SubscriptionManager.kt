/*
 * Process-wide subscription state. init stores a config and a purchase database once the
 * initializer answers, and later calls read both. Database work runs on one background thread in
 * submission order and posts its results to the main looper.
 */
package com.cytelix.subscription

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.cytelix.subscription.PurchaseDataHolder.Companion.PURCHASE_TYPE_STORE
import com.cytelix.subscription.PurchaseDataHolder.RoomPurchaseData
import com.cytelix.subscription.billing.PurchaseListener
import com.cytelix.subscription.core.PurchaseData
import com.cytelix.subscription.store.PlayBillingStore
import java.util.concurrent.Executors

/**
 * Subscriptions of the app: restores them from the store into the PurchaseData table, lists the
 * products on offer and buys one. Results arrive on the main thread.
 */
object SubscriptionManager {
    /**
     * Set only when the initializer calls back; any call before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var config: SubscriptionConfig
    private lateinit var purchaseDataHolder: PurchaseDataHolder
    /**
     * One thread, so a restore and a purchase insert never run at the same time and keep their
     * order.
     */
    private val databaseExecutor = Executors.newSingleThreadExecutor()

    fun init(initializer: SubscriptionInitializer) {
        initializer.provideSubscriptionConfig { context, config ->
            purchaseDataHolder = PurchaseDataHolder(context)
            this.config = config
        }
    }

    /**
     * Stores the subscriptions the store reports for the device's account in place of the ones
     * stored before, and calls back with every stored purchase. Shared subscriptions of the signed-in
     * account (uid) would come through the publisher service of the PublisherConfig, which is not
     * rebuilt here.
     */
    fun restoreSubs(context: Context, uid: String?, callback: (List<PurchaseData>) -> Unit) {
        // Read on the caller's thread before queuing, so a missing init fails here rather than
        // inside the executor.
        val appId = config.appId
        val holder = purchaseDataHolder
        databaseExecutor.execute {
            val rows = PlayBillingStore.queryPurchases().map {
                RoomPurchaseData(appId, it.productId, it.purchaseToken, PURCHASE_TYPE_STORE)
            }
            // Only store-type rows are replaced; rows of other types stay and come back in the
            // callback too.
            val purchases = holder.replaceAll(PURCHASE_TYPE_STORE, rows).map { it.toPurchaseData() }
            Handler(Looper.getMainLooper()).post { callback(purchases) }
        }
    }

    /** The products of the subscription config; none when holiday promotions are not enabled. */
    fun getAvailableProducts(callback: (List<SubscriptionItem>) -> Unit) {
        // Runs the callback at once on the calling thread; a null fetcher gives an empty list.
        callback(config.productFetcher?.fetchProducts().orEmpty())
    }

    /** A completed purchase is stored before the listener hears of it. */
    fun buySubscription(activity: Activity, item: SubscriptionItem, uid: String?, listener: PurchaseListener) {
        val purchase = PlayBillingStore.launchPurchaseFlow(activity, item.productId, uid)
        // A null purchase means the flow did not complete; the listener hears of it on the calling
        // thread and nothing is stored.
        if (purchase == null) {
            listener.onPurchaseError(IllegalStateException("The purchase of ${item.productId} was not completed"))
            return
        }
        val row = RoomPurchaseData(config.appId, purchase.productId, purchase.purchaseToken, PURCHASE_TYPE_STORE)
        val holder = purchaseDataHolder
        databaseExecutor.execute {
            // The insert replaces any row with the same token, so a repeated purchase keeps a
            // single row.
            holder.purchaseDataDao.insertAll(listOf(row))
            Handler(Looper.getMainLooper()).post { listener.onPurchaseSuccessfully(row.toPurchaseData()) }
        }
    }

    /**
     * A null appId or item id becomes an empty string in the returned PurchaseData.
     */
    private fun RoomPurchaseData.toPurchaseData() =
        PurchaseData(appId.orEmpty(), purchasedItemId.orEmpty(), purchasedItemToken)
}
