/*
 * Runs SubscriptionActivity against the fake Play billing store and checks the dialog each store
 * outcome ends in: a failed monthly purchase, a restore with nothing bought, and a restore that
 * finds a purchase and finishes the activity with RESULT_OK. setUp resets the shared subscription
 * state, builds the activity and waits out the store work it starts. awaitStore runs again before
 * each dialog is read, and tearDown clears the fake purchases and Koin.
 */
package com.cytelix.challenge.ui.subscription

import android.app.Activity
import android.app.AlertDialog
import android.app.Application
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import com.cytelix.challenge.R
import com.cytelix.challenge.util.BillingConstants
import com.cytelix.subscription.SubscriptionManager
import com.cytelix.subscription.store.PlayBillingStore
import org.junit.After
import com.google.firebase.messaging.FirebaseMessaging
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class SubscriptionActivityTest {
    private val context: Application = RuntimeEnvironment.getApplication()
    private lateinit var activity: SubscriptionActivity

    @Before
    fun setUp() {
        // The provider's state is static, so a subscription left over from another test would
        // change every assertion.
        AppSubscriptionStateProvider.updateState(SubscriptionState())
        activity = Robolectric.buildActivity(SubscriptionActivity::class.java).setup().get()
        awaitStore()
    }

    @After
    fun tearDown() {
        PlayBillingStore.removePurchasesForTest()
        stopKoin()
    }

    @Test
    fun monthlyWithTheStoreUnpaidEndsInTheFailureDialogAndNoSubscription() {
        // No purchase was added, so the store leaves the monthly purchase unpaid.
        click(R.id.oneMonthButton)

        assertEquals(context.getString(R.string.alert_subscription_failed), awaitDialogMessage())
        assertFalse(AppSubscriptionStateProvider.hasSubscription())
        assertFalse(activity.isFinishing)
    }

    @Test
    fun restoreWithTheStoreUnpaidSaysNothingIsActive() {
        click(R.id.restoreTextView)

        assertEquals(context.getString(R.string.alert_no_active_subscription), awaitDialogMessage())
        assertFalse(AppSubscriptionStateProvider.hasSubscription())
    }

    @Test
    fun restoreFindsAPurchaseAndFinishesWithOk() {
        PlayBillingStore.addPurchaseForTest(BillingConstants.getCurrentMonthlySku())
        click(R.id.restoreTextView)

        assertEquals(
            context.getString(R.string.alert_subscription_synchronization_successfully),
            awaitDialogMessage()
        )
        // The activity finishes only after the success dialog's positive button is pressed.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(AppSubscriptionStateProvider.hasSubscription())
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // the push topic follows the subscription
        assertEquals(setOf("subscribed_user_topic_android"), FirebaseMessaging.getInstance().subscribedTopics)
    }

    private fun click(id: Int) {
        activity.findViewById<View>(id).performClick()
    }

    private fun awaitDialogMessage(): String {
        awaitStore()
        val dialog: AlertDialog = ShadowAlertDialog.getLatestAlertDialog()
        assertTrue(dialog.isShowing)
        return shadowOf(dialog).message.toString()
    }

    /** The store's work runs in order on one thread: a restore queued now ends after the earlier ones. */
    private fun awaitStore() {
        var done = false
        // When this callback runs, every store task queued before it has ended.
        SubscriptionManager.restoreSubs(context, null) { done = true }
        val deadline = System.currentTimeMillis() + 5000
        // Gives up quietly after five seconds, and the assertions that follow then fail instead.
        while (!done && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // One more idle runs what the store's results posted to the main thread, such as the
        // dialog.
        shadowOf(Looper.getMainLooper()).idle()
    }
}
