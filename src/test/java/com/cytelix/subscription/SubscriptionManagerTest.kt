/*
 * Robolectric tests of SubscriptionManager, set up by the app's AppSubscriptionInitializer and run
 * against PlayBillingStore. That store holds no purchases unless a test adds one, and it ends
 * every purchase flow without a purchase. Each test starts with init and ends by emptying the
 * store and stopping Koin, so neither carries into the next test. Restores go through restore(),
 * which turns the restoreSubs callback into a return value.
 */
package com.cytelix.subscription

import android.app.Activity
import android.content.Context
import android.os.Looper
import com.cytelix.challenge.ui.subscription.AppSubscriptionInitializer
import com.cytelix.challenge.util.BillingConstants
import com.cytelix.subscription.billing.PurchaseListener
import com.cytelix.subscription.core.PurchaseData
import com.cytelix.subscription.store.PlayBillingStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SubscriptionManagerTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @Before
    fun initLikeTheApp() = SubscriptionManager.init(AppSubscriptionInitializer(context))

    @After
    fun emptyStore() {
        PlayBillingStore.removePurchasesForTest()
        stopKoin()
    }

    @Test
    fun restoreFindsNothingWhileTheStoreIsUnpaid() {
        assertTrue(restore().isEmpty())
    }

    @Test
    fun buyingMonthlyEndsNotPurchased() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        var error: Throwable? = null
        SubscriptionManager.buySubscription(activity, SubscriptionItem(BillingConstants.getCurrentMonthlySku()), null,
            object : PurchaseListener {
                override fun onPurchaseSuccessfully(purchase: PurchaseData) = throw AssertionError("purchased")
                override fun onPurchaseError(throwable: Throwable) { error = throwable }
            })
        // Delivers the callbacks posted to the main looper before the checks run.
        shadowOf(Looper.getMainLooper()).idle()

        // The store's purchase flow returns no purchase, so only the error path may fire.
        assertTrue(error != null)
        assertTrue(restore().isEmpty())
    }

    @Test
    fun restoreFindsAndStoresAPurchaseTheStoreHolds() {
        val sku = BillingConstants.getCurrentAnnualSku()
        val token = PlayBillingStore.addPurchaseForTest(sku).purchaseToken

        assertEquals(listOf(PurchaseData("com.cytelix.challenge.pullups", sku, token)), restore())

        var stored: List<PurchaseDataHolder.RoomPurchaseData>? = null
        // The read runs on its own thread and is joined, so stored is set before the assertion.
        // The query also stays off the main thread the test runs on.
        Thread { stored = PurchaseDataHolder(context).purchaseDataDao.getAll() }.apply { start(); join() }
        assertEquals(listOf(token), stored!!.map { it.purchasedItemToken })
    }

    /** Waits for the database work, idling the main looper that the result is posted to. */
    private fun restore(): List<PurchaseData> {
        var result: List<PurchaseData>? = null
        SubscriptionManager.restoreSubs(context, null) { result = it }
        val deadline = System.currentTimeMillis() + 5000
        // Checks every 10 ms for up to 5 s. On timeout result is still null, and the !! below
        // fails the test with a NullPointerException.
        while (result == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return result!!
    }
}
