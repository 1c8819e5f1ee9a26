/*
 * Connects to Google Play Billing, works out whether the user holds one of two specific
 * subscriptions, runs the purchase flow for a chosen subscription, and records the outcome. init
 * must be called first. It builds the client and starts the connection, and a successful setup
 * triggers a subscription check that updates userSettings and reports through the callback.
 * initiatePurchaseFlow stores its callback in a field because the result arrives later through
 * onPurchasesUpdated, which passes each purchase to handlePurchase. A completed purchase is
 * acknowledged if needed, unlocks the music feature, and is written under the signed-in user's
 * node in Firebase Realtime Database.
 */
package com.cytelix.challenge.ui.subscription.billing

import android.app.Activity
import android.util.Log

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetailsParams
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.FirebaseDatabase
import com.cytelix.challenge.ui.settings.UserSettings
import com.cytelix.challenge.ui.subscription.sharesubscription.PurchaseData

import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * Registered as the client's purchases listener, so Play delivers purchase-flow results to this
 * instance's onPurchasesUpdated.
 */
class BillingManager : PurchasesUpdatedListener, KoinComponent {
    private val TAG = BillingManager::class.java.canonicalName
    private val userSettings: UserSettings by inject()

    /**
     * Becomes true only after a setup result of OK and is reset on disconnect;
     * initiatePurchaseFlow uses it to choose between querying and reconnecting.
     */
    private var isServiceConnected = false
    private lateinit var billingClient: BillingClient
    private lateinit var activity: Activity

    /**
     * Holds the callback from the latest initiatePurchaseFlow call; every use outside that method
     * checks isInitialized, since purchase updates can arrive before any flow was started.
     */
    private lateinit var completedListener: (Boolean) -> Unit

    fun init(activity: Activity, completedListener: (Boolean) -> Unit) {
        this.activity = activity
        // With pending purchases enabled, pending transactions still reach handlePurchase, but
        // they are ignored until their state is PURCHASED.
        billingClient = BillingClient.newBuilder(activity)
            .setListener(this).enablePendingPurchases().build()
        startServiceConnection(completedListener)
    }

    private fun startServiceConnection(completedListener: (Boolean) -> Unit) {
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                val billingResponse = billingResult.responseCode
                // On any non-OK setup code, the callback passed in is never invoked and the
                // connection flag stays false.
                if (billingResponse == BillingClient.BillingResponseCode.OK) {
                    isServiceConnected = true
                    checkSubscriptionPurchases(completedListener)
                }
            }

            override fun onBillingServiceDisconnected() {
                isServiceConnected = false
            }
        })
    }

    fun checkSubscriptionPurchases(completedListener: (Boolean) -> Unit) {
        // Returns the locally cached owned subscriptions synchronously, so it is run only after
        // setup succeeds, from onBillingSetupFinished.
        val result = billingClient.queryPurchases(BillingClient.SkuType.SUBS)
        if (result.responseCode == BillingClient.BillingResponseCode.OK) {
            var isSubscribed = false
            val purchases = result.purchasesList

            // A null list leaves isSubscribed false and switches the feature off; for example, one
            // PURCHASED annual subscription plus one pending monthly one gives true.
            purchases?.forEach { purchase ->
                if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED &&
                    (purchase.sku == "unlock_zen_power_playlist_one_month" || purchase.sku == "unlock_zen_power_playlist_annual_subscription")) {
                    isSubscribed = true
                }
            }
            userSettings.activateZenMusic(isSubscribed)
            completedListener(isSubscribed)
        } else {
            // On an error code, neither userSettings nor the callback is touched.
            Log.i(TAG, "queryPurchases() got an error response code: " + result.responseCode)
        }
    }

    fun initiatePurchaseFlow(skuId: String, completedListener: (Boolean) -> Unit) {
        // Stored before the connection check so that onPurchasesUpdated can report the eventual
        // result.
        this.completedListener = completedListener
        if (isServiceConnected) {
            val skuList = ArrayList<String>()
            skuList.add(skuId)

            val builder = SkuDetailsParams.newBuilder()
            builder.setSkusList(skuList).setType(BillingClient.SkuType.SUBS)

            // Only the first returned SkuDetails is used because only one id is requested; an
            // empty or failed result ends here without calling the callback.
            billingClient.querySkuDetailsAsync(
                builder.build()
            ) { billingResult, skuDetailsList ->

                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && skuDetailsList != null && skuDetailsList.isNotEmpty()) {
                    // Retrieve a value for "skuDetails" by calling querySkuDetailsAsync().

                    val flowParams: BillingFlowParams = BillingFlowParams
                        .newBuilder()
                        .setSkuDetails(skuDetailsList[0])
                        .build()
                    // The purchase outcome itself arrives asynchronously in onPurchasesUpdated,
                    // not in this response code.
                    val responseCode = billingClient.launchBillingFlow(activity, flowParams)
                        .responseCode
                }
            }

        } else {
            // Reconnects with a no-op callback, so a successful reconnect still refreshes
            // userSettings through checkSubscriptionPurchases, while this request reports false at
            // once and no purchase is started.
            startServiceConnection { }
            completedListener(false)
        }
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        // An OK code with a null list falls through to the final else branch and reports false.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (purchase in purchases) {
                handlePurchase(purchase)
            }
        } else if (billingResult.responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
            // Handle an error caused by a user cancelling the purchase flow.
            Log.i(TAG, "onPurchasesUpdated() - user cancelled the purchase flow - skipping")
            if (::completedListener.isInitialized) {
                completedListener(false)
            }
        } else {
            // Handle any other error codes.
            Log.i(TAG, "onPurchasesUpdated() got unknown resultCode: " + billingResult.responseCode)
            if (::completedListener.isInitialized) {
                completedListener(false)
            }
        }
    }

    private fun handlePurchase(purchase: Purchase) {
        // Pending or unspecified purchases return here without calling the callback.
        if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) {
            return
        }
        if (purchase.sku == "unlock_zen_power_playlist_one_month" || purchase.sku == "unlock_zen_power_playlist_annual_subscription") {
            // Acknowledgement is not awaited: the feature is unlocked and the purchase saved below
            // regardless, and a failure is only logged.
            if (!purchase.isAcknowledged) {
                val acknowledgeParams = AcknowledgePurchaseParams.newBuilder()
                    .setPurchaseToken(purchase.purchaseToken)
                    .build()
                billingClient.acknowledgePurchase(acknowledgeParams) { ackResult ->
                    if (ackResult.responseCode != BillingClient.BillingResponseCode.OK) {
                        Log.i(TAG, "acknowledgePurchase() got an error response code: " + ackResult.responseCode)
                    }
                }
            }
            userSettings.activateZenMusic(true)
            if (::completedListener.isInitialized) {
                completedListener(true)
            }
            savePurchase(purchase)
        }
    }

    private fun savePurchase(purchase: Purchase) {
        val purchasedItemID = purchase.sku
        val purchaseToken = purchase.purchaseToken
        val purchaseData = PurchaseData("com.cytelix.challenge.pullups", purchasedItemID, purchaseToken)

        val firebaseAuth = FirebaseAuth.getInstance()
        val userId = firebaseAuth.uid

        // Dots are replaced because Realtime Database keys cannot contain them; for example, app
        // id a.b with item x gives key a_b_x.
        val key = "${purchaseData.appId}_${purchaseData.purchasedItemId}".replace(".", "_")
        // With no signed-in user, uid is null and nothing is saved.
        userId?.let { user ->
            val firebaseDatabase = FirebaseDatabase.getInstance()
            val databaseReference = firebaseDatabase.getReference("purchaseToken")
            // setValue overwrites any earlier entry for the same app and SKU, so only the latest
            // token is kept.
            databaseReference.child(user).child(key).setValue(purchaseData)
        }
    }
}
