/*
 * Covers three app behaviours: the rating prompt, push messages and the messaging topic tied to
 * purchases. Finishing week 2 day 2 with rating and analytics consent shows the "rate_me" dialog
 * once and logs its event. A received push message posts a notification that opens SplashActivity.
 * Starting the app with a stored purchase subscribes the device to the subscribers' topic. The
 * finishWorkout helper walks a workout from tapping it through Finish and back to the dashboard.
 * tearDown clears the test purchases, resets the subscription to none and closes the open workout
 * before stopping Koin.
 */
package com.cytelix.challenge.ui

import android.app.AlertDialog
import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import android.widget.TextView
import com.cytelix.challenge.R
import com.cytelix.challenge.notification.FirebaseNotificationMessagingService
import com.cytelix.challenge.destination
import com.cytelix.challenge.settle
import com.cytelix.challenge.tapWorkout
import com.cytelix.challenge.startApp
import com.cytelix.challenge.ui.consentmanagement.ConsentManagementAcceptType
import com.cytelix.challenge.ui.home.HomeActivity
import com.cytelix.challenge.ui.settings.UserSettings
import com.cytelix.challenge.ui.splash.SplashActivity
import com.cytelix.challenge.ui.subscription.AppSubscriptionStateProvider
import com.cytelix.challenge.ui.subscription.SubscriptionState
import com.cytelix.challenge.ui.workout.WorkoutActiveStateManager
import com.cytelix.challenge.util.BillingConstants
import com.cytelix.subscription.store.PlayBillingStore
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.RemoteMessage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class RateAndPushTest {
    @After
    fun tearDown() {
        PlayBillingStore.removePurchasesForTest()
        // The subscription state is process-wide, so it is set back to unsubscribed for the next
        // test.
        AppSubscriptionStateProvider.updateState(SubscriptionState(false))
        WorkoutActiveStateManager.resetWorkoutActiveState()
        settle()
        stopKoin()
    }

    private fun answer(button: Int) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick()
        settle()
    }

    /** Opens the workout, ends it with Done and leaves Finish with its Done button. */
    private fun HomeActivity.finishWorkout(title: String, skipAhead: Boolean) {
        tapWorkout(title)
        // Only a workout later than the current one asks to skip ahead, and Yes is chosen there.
        if (skipAhead) answer(AlertDialog.BUTTON_POSITIVE)
        settle { destination() == R.id.workoutFragment }
        findViewById<View>(R.id.doneButton).performClick()
        answer(AlertDialog.BUTTON_POSITIVE)
        // The Finish screen is ready only once the award name is shown; Done is pressed after
        // that.
        settle { destination() == R.id.finishFragment && findViewById<TextView>(R.id.awardNameTextView).text.isNotEmpty() }
        findViewById<View>(R.id.doneButton).performClick()
        settle()
    }

    /**
     * Null when no dialog fragment with the "rate_me" tag is attached.
     */
    private fun HomeActivity.rateDialog() = supportFragmentManager.findFragmentByTag("rate_me") as DialogFragment?

    @Test
    fun finishingWeekTwoDayTwoShowsTheRateDialogOnceAndLogsTheRating() {
        val home = startApp()
        // the user accepted rating and analytics in consent management
        val settings = GlobalContext.get().get<UserSettings>()
        // Both consents are stored as ACCEPTED before any workout is finished.
        settings.appiraterAcceptStatus = ConsentManagementAcceptType.ACCEPTED.value
        settings.analyticsAcceptStatus = ConsentManagementAcceptType.ACCEPTED.value
        FirebaseAnalytics.getInstance(home).setAnalyticsCollectionEnabled(true)
        // Earlier events are cleared so that only the events this test causes are counted.
        FirebaseAnalytics.getInstance(home).loggedEvents.clear()

        home.finishWorkout("W1D1", skipAhead = false)
        // Finishing the first day does not prompt for a rating.
        assertNull(home.rateDialog())

        // Week 2 day 2 lies ahead of the current day, so it goes through the skip-ahead dialog
        // first.
        home.finishWorkout("W2D2", skipAhead = true)
        val dialog = home.rateDialog()!!
        (dialog.dialog as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        settle()
        // (each test's MainApplication adds its interceptor to the process-wide proxy)
        assertEquals(listOf("category_rate_dialog"), FirebaseAnalytics.getInstance(home).loggedEvents.map { it.first }.distinct())

        home.finishWorkout("W2D2", skipAhead = false)
        // Finishing the same day again shows no second rating prompt.
        assertNull(home.rateDialog())
    }

    @Test
    fun aPushMessagePostsANotificationThatOpensTheApp() {
        val context = RuntimeEnvironment.getApplication()
        // create() runs the service's onCreate before the message is delivered.
        val service = Robolectric.buildService(FirebaseNotificationMessagingService::class.java).create().get()

        // "gcm.notification.body" is the key from which RemoteMessage reads the notification body.
        service.onMessageReceived(RemoteMessage(Bundle().apply { putString("gcm.notification.body", "Time for your pull-ups") }))

        val notification = shadowOf(context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications.single()
        assertEquals("Time for your pull-ups", shadowOf(notification).contentText)
        val opens = shadowOf(notification.contentIntent).savedIntent
        // The content intent opens SplashActivity explicitly.
        assertEquals(SplashActivity::class.java.name, opens.component?.className)
    }

    @Test
    fun anOpeningPutsTheDeviceOnTheTopicOfTheStoresPurchases() {
        val messaging = FirebaseMessaging.getInstance()
        // Unsubscribing first keeps a topic left over from another test from satisfying the wait.
        messaging.unsubscribeFromTopic("subscribed_user_topic_android")
        // A purchase of the current monthly SKU is in the store before the app starts.
        PlayBillingStore.addPurchaseForTest(BillingConstants.getCurrentMonthlySku())

        startApp()
        settle { "subscribed_user_topic_android" in messaging.subscribedTopics }
        // The purchase must give exactly this one topic and no others.
        assertEquals(setOf("subscribed_user_topic_android"), messaging.subscribedTopics)
    }
}
