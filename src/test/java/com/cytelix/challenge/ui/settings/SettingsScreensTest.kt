/*
 * Drives HomeActivity under Robolectric through the Settings screen and each screen its rows open:
 * sounds, restore and unsubscribe, reset progress, the how-to pages, help, the reminder, consent
 * and the legal disclaimer. Every test calls openSettings, which points LocationRetrofitAdapter at
 * a MockWebServer that answers the EU check from isEu, builds the activity once and opens
 * settings. Rows are then found by their title through settingsRow and clicked. The main looper is
 * paused, so work moves only through idle, settle and waitFor, which also give IO and network
 * threads real time to run. tearDown resets the shared subscription state, the fake billing store
 * and Koin.
 */
package com.cytelix.challenge.ui.settings

import android.app.AlarmManager
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.cytelix.challenge.R
import com.cytelix.challenge.database.Workout
import com.cytelix.challenge.database.WorkoutRepository
import com.cytelix.challenge.reminder.data.CustomReminderDataSource
import com.cytelix.challenge.reminder.entities.DayTime
import com.cytelix.challenge.reminder.entities.ReminderTime
import com.cytelix.challenge.reminder.entities.WeekDays
import com.cytelix.challenge.reminder.presentation.RepeatOnDaysAdapter
import com.cytelix.challenge.soundplayer.ExerciseSoundMediaPlayer
import com.cytelix.challenge.ui.home.HomeActivity
import com.cytelix.challenge.ui.home.SettingsRecyclerViewAdapter
import com.cytelix.challenge.ui.howto.HowToViewType
import com.cytelix.challenge.ui.subscription.AppSubscriptionStateProvider
import com.cytelix.challenge.ui.subscription.SubscriptionState
import com.cytelix.challenge.util.BillingConstants
import com.cytelix.challenge.util.HowToFactory
import com.cytelix.challenge.util.location.LocationRetrofitAdapter
import com.cytelix.subscription.store.PlayBillingStore
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.FirebaseMessaging
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import java.time.Duration
import java.util.Calendar

/** Settings and the screens it opens, run in HomeActivity as the drawer opens them. */
@RunWith(RobolectricTestRunner::class)
class SettingsScreensTest {
    /**
     * Started by its first url() call in openSettings and shut down in tearDown.
     */
    private val server = MockWebServer()
    /**
     * The dispatcher reads this on every request, so a test sets it before openSettings to be
     * treated as an EU user.
     */
    private var isEu = false
    /**
     * Built on the first openSettings call and reused after that, so reopening settings keeps the
     * same activity and back stack.
     */
    private lateinit var controller: ActivityController<HomeActivity>
    private val activity get() = controller.get()
    /**
     * Looked up on every use, because the nav host and its NavController are replaced when the
     * activity is recreated.
     */
    private val navController: NavController
        get() = (activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment).navController
    /**
     * The fragment the nav host shows now; find() searches its view.
     */
    private val screen: Fragment
        get() = activity.supportFragmentManager.findFragmentById(R.id.navHostFragment)!!.childFragmentManager.primaryNavigationFragment!!
    /**
     * The UserSettings instance from the application's Koin container, the same one the screens
     * read and write.
     */
    private val userSettings: UserSettings get() = GlobalContext.get().get()

    @After
    fun tearDown() {
        // The subscription state and the fake purchases are static, so they are cleared here or
        // they would carry into the next test. idle() lets work posted by the clearing run before
        // Koin is stopped, and the next test's application then starts Koin again.
        AppSubscriptionStateProvider.updateState(SubscriptionState(false))
        PlayBillingStore.removePurchasesForTest()
        idle()
        stopKoin()
        server.shutdown()
    }

    /** Lets main-thread tasks, frames and Dispatchers.IO / network work run until condition holds. */
    private fun waitFor(what: String, condition: () -> Boolean) {
        // Allows five seconds of wall time; check() throws IllegalStateException naming what never
        // happened.
        val deadline = System.currentTimeMillis() + 5000
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "timed out waiting for $what" }
            idle()
        }
    }

    private fun idle() {
        // The real sleep gives background threads time to post their results. idleFor then moves
        // the paused main looper on by 20 ms, running the tasks and frames that are due.
        Thread.sleep(5)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
    }

    /**
     * Gives about 100 ms of real time and 400 ms of looper time, so fragment transactions and
     * navigation can finish when there is no condition to wait for.
     */
    private fun settle() = repeat(20) { idle() }

    private fun openSettings() {
        // Every request, whatever its path, gets the EU-check body built from isEu at the moment
        // of dispatch.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) =
                MockResponse().setBody("{\"is_request_in_eea_or_unknown\": $isEu}")
        }
        LocationRetrofitAdapter.baseUrl = server.url("/").toString()
        // setup() takes the activity through create, start and resume.
        if (!::controller.isInitialized) controller = Robolectric.buildActivity(HomeActivity::class.java).setup()
        activity.openSettings()
        settle()
    }

    /** The row at position, scrolled into view. */
    private fun RecyclerView.row(position: Int): View {
        // scrollToPosition only asks for a layout, so the holder appears only after the looper
        // runs a frame.
        scrollToPosition(position)
        waitFor("row $position") { findViewHolderForAdapterPosition(position) != null }
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun settingsRow(title: Int): View {
        // The list's adapter is set once the settings fragment's view exists, which can come later
        // than the navigation.
        waitFor("the settings rows") { screen.view?.findViewById<RecyclerView>(R.id.settingsRecyclerView)?.adapter != null }
        val list = find<RecyclerView>(R.id.settingsRecyclerView)
        // Rows are found by title rather than by a fixed index, because rows come and go, as the
        // unsubscribe row does with a subscription. indexOfFirst gives -1 when no row matches, and
        // check() turns that into a failure.
        val position = (list.adapter as SettingsRecyclerViewAdapter).items.indexOfFirst { it.title == activity.getString(title) }
        check(position >= 0) { "no row ${activity.getString(title)}" }
        return list.row(position)
    }

    private fun clickRow(title: Int) {
        settingsRow(title).performClick()
        settle()
    }

    private fun <T : View> find(id: Int): T = screen.requireView().findViewById(id)

    /**
     * Runs the block on a new thread and joins it, so repository work stays off the main looper
     * that the test drives by hand.
     */
    private fun offMain(block: () -> Unit) = Thread(block).apply { start(); join() }

    @Test
    fun settingsRowsSwitchSoundsRestorePurchasesUnsubscribeAndResetProgress() {
        val repository: WorkoutRepository = GlobalContext.get().get()
        offMain {
            repository.insertWorkouts(arrayListOf(
                Workout(2, 1, 1, "3,4,5", "1700000000000", "award_w1d1", "A", "0", 60.0, 1),
                Workout(1, 1, 2, "3,4,5", "", "award_w1d2", "B", "0", 60.0, 1),
                Workout(0, 1, 3, "3,4,5", "", "award_w1d3", "C", "0", 60.0, 0)))
        }
        // Cleared before openSettings builds the activity, so the activity sees the flag off from
        // its first start.
        if (userSettings.isTipsStartupScreenAllowed()) userSettings.flipTipsStartupScreenAllow()
        openSettings()

        // sounds off: the workout's sound player plays nothing; on again: it plays
        var played = 0
        // Counts every MediaPlayer that Robolectric creates; playSound must create none while
        // sounds are off.
        ShadowMediaPlayer.setCreateListener { _, _ -> played++ }
        // The switch click changes the stored setting at once, so isSoundAllowed is read without
        // settling.
        settingsRow(R.string.sounds).findViewById<SwitchCompat>(R.id.switchButton).performClick()
        assertFalse(userSettings.isSoundAllowed())
        ExerciseSoundMediaPlayer().playSound(R.raw.ready_go)
        assertEquals(0, played)
        settingsRow(R.string.sounds).findViewById<SwitchCompat>(R.id.switchButton).performClick()
        ExerciseSoundMediaPlayer().playSound(R.raw.ready_go)
        assertEquals(1, played)

        // the sounds row's holder bound again for the highlights switch, which is off, reports nothing
        val list = find<RecyclerView>(R.id.settingsRecyclerView)
        val adapter = list.adapter as SettingsRecyclerViewAdapter
        // Makes a holder by hand and binds it to the sounds row and then to the highlights row. If
        // the old listener fired during the rebind, the sound setting would change, and the next
        // assertion rules that out.
        val holder = adapter.createViewHolder(list, 3)
        adapter.bindViewHolder(holder, adapter.items.indexOfFirst { it.title == activity.getString(R.string.sounds) })
        adapter.bindViewHolder(holder, adapter.items.indexOfFirst { it.title == activity.getString(R.string.community_highlights) })
        assertTrue(userSettings.isSoundAllowed())

        // restore purchases finds the store's subscription; then the unsubscribe row opens its store page
        assertTrue((find<RecyclerView>(R.id.settingsRecyclerView).adapter as SettingsRecyclerViewAdapter)
            .items.none { it.title == activity.getString(R.string.text_unsubscribe) })
        val sku = BillingConstants.getCurrentMonthlySku()
        // The fake Play store now holds a purchase of the current monthly SKU, which the restore
        // finds.
        PlayBillingStore.addPurchaseForTest(sku)
        clickRow(R.string.restore_purchases)
        waitFor("the restore message") { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        assertEquals(activity.getString(R.string.alert_subscription_synchronization_successfully),
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message)
        assertTrue(AppSubscriptionStateProvider.hasSubscription())
        // Going back and opening settings again rebuilds the list, so it now contains the
        // unsubscribe row.
        navController.navigateUp()
        openSettings()
        // Clears the intents started earlier, so the next one peeked is the store page.
        shadowOf(activity).clearNextStartedActivities()
        clickRow(R.string.text_unsubscribe)
        waitFor("the store page") { shadowOf(activity).peekNextStartedActivity() != null }
        // The started intent carries the real one in EXTRA_INTENT, and that intent's data holds
        // the SKU and the package.
        val page = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("https://play.google.com/store/account/subscriptions?sku=$sku&package=com.cytelix.challenge.pullups",
            page.data.toString())

        // reset progress asks first, then a fresh dashboard shows the programme from its start
        val dashboard = navController.getBackStackEntry(R.id.dashboardFragment)
        clickRow(R.string.reset_progress)
        val warning = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals(activity.getString(R.string.reset_warning_message), shadowOf(warning).message)
        // Nothing is reset until the warning's positive button is pressed.
        warning.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor("the dashboard") { navController.currentDestination?.id == R.id.dashboardFragment }
        // With no previous entry, the dashboard is the only destination left on the back stack.
        assertNull(navController.previousBackStackEntry)
        assertNotSame(dashboard, navController.currentBackStackEntry)
        var workouts = emptyList<Workout>()
        offMain { workouts = repository.getAllWorkouts() }
        // The three inserted workouts are read back after the reset, with statuses 1, 0 and 0 and
        // no done date on the later two.
        assertEquals(listOf(1, 0, 0), workouts.map { it.status })
        assertEquals(listOf("", ""), workouts.drop(1).map { it.doneDate })
    }

    @Test
    fun howToPagesGoFromPicturesToTheVideoPageWhoseButtonReadsDone() {
        openSettings()
        for ((row, items) in listOf(R.string.how_to to HowToFactory.getHowToItems(),
                R.string.how_to_negative to HowToFactory.getNegativeHowToItems())) {
            clickRow(row)
            items.forEachIndexed { i, item ->
                find<ViewPager2>(R.id.howToViewPager).setCurrentItem(i, false)
                settle()
                // ViewPager2 keeps its pages in an internal RecyclerView, its first child, and the
                // holder at position i there is the current page.
                val page = (find<ViewPager2>(R.id.howToViewPager).getChildAt(0) as RecyclerView)
                    .findViewHolderForAdapterPosition(i)!!.itemView
                assertEquals(item.description, page.findViewById<TextView>(R.id.descriptionTextView).text.toString())
                // The button reads Done on the video page and Skip on every picture page.
                assertEquals(activity.getString(if (item.type == HowToViewType.VIDEO) R.string.done else R.string.skip),
                    find<Button>(R.id.skipButton).text)
            }
            // turning the phone re-creates the pages
            controller.recreate()
            settle()
            // After the recreation, find() reaches the new fragment, and its skip button still
            // returns to settings, where the loop opens the next row.
            find<Button>(R.id.skipButton).performClick()
            settle()
            assertEquals(R.id.settingsFragment, navController.currentDestination?.id)
        }
    }

    @Test
    fun helpShowsThreeStepsAndGetStartedLeavesFromTheLast() {
        openSettings()
        clickRow(R.string.help)
        // Each step shows its own title and tips. The get-started image moves on to the next step,
        // and on the third step it leaves for settings.
        listOf(R.string.help_title_first_step to R.string.help_tips_first_step,
            R.string.help_title_second_step to R.string.help_tips_second_step,
            R.string.help_title_third_step to R.string.help_tips_third_step).forEach { (title, tips) ->
            assertEquals(activity.getString(title), find<TextView>(R.id.titleTextView).text)
            assertEquals(activity.getString(tips), find<TextView>(R.id.descriptionTextView).text)
            find<View>(R.id.getStartedImageView).performClick()
            settle()
        }
        assertEquals(R.id.settingsFragment, navController.currentDestination?.id)

        clickRow(R.string.help)
        // Skip on the first step leaves at once.
        find<Button>(R.id.skipButton).performClick()
        settle()
        assertEquals(R.id.settingsFragment, navController.currentDestination?.id)
    }

    /**
     * LinearSnapHelper.findSnapView returns the child nearest the list's centre, which is the
     * value the wheel shows as chosen; each row is a TextView.
     */
    private fun RecyclerView.centreText() =
        (LinearSnapHelper().findSnapView(layoutManager) as TextView).text.toString()

    @Test
    fun reminderSavedForChosenDaysAndTimeIsStoredScheduledAndShownAgain() {
        openSettings()
        clickRow(R.string.reminder)
        // A reminder that was never set starts at 10:00.
        assertEquals("10", find<RecyclerView>(R.id.rvHours).centreText())
        assertEquals("00", find<RecyclerView>(R.id.rvMinutes).centreText())

        val switch = find<CompoundButton>(R.id.switchAlarm)
        if (!switch.isChecked) switch.performClick()
        val days = find<RecyclerView>(R.id.rvDaysOfWeek)
        // Each click flips one day. The assertion below expects Sunday, Wednesday and Friday to be
        // active, so Sunday is turned on and Monday off.
        days.findViewHolderForAdapterPosition(WeekDays.SUNDAY.ordinal)!!.itemView.performClick()
        days.findViewHolderForAdapterPosition(WeekDays.MONDAY.ordinal)!!.itemView.performClick()
        // The hour wheel goes from 10 to 9, and two clicks take the minute wheel from 00 to 02; a
        // settle after each click lets the scroll finish.
        find<View>(R.id.upArrowHour).performClick()
        settle()
        repeat(2) { find<View>(R.id.downArrowMinute).performClick(); settle() }
        find<View>(R.id.timePM).performClick()
        // Leaving through back saves the reminder and schedules its alarms.
        find<View>(R.id.imgViewBack).performClick()
        settle()

        // A new data source is used, so the values come from storage and not from the screen.
        assertEquals(ReminderTime("9", "02", DayTime.PM), CustomReminderDataSource().getReminderTime())
        val chosen = listOf(WeekDays.SUNDAY, WeekDays.WEDNESDAY, WeekDays.FRIDAY)
        assertEquals(chosen, CustomReminderDataSource().getReminderDays().filter { it.active }.map { it.title })
        // Robolectric records every alarm set through AlarmManager; each trigger time is turned
        // into a Calendar so its day and time can be read.
        val alarms = shadowOf(activity.getSystemService(Context.ALARM_SERVICE) as AlarmManager).scheduledAlarms
            .map { Calendar.getInstance().apply { timeInMillis = it.triggerAtTime } }
        // Calendar counts days from SUNDAY = 1, so Calendar.SUNDAY + ordinal only matches when
        // WeekDays starts with SUNDAY. Sorting removes the order in which the alarms were
        // scheduled.
        assertEquals(chosen.map { Calendar.SUNDAY + it.ordinal }, alarms.map { it.get(Calendar.DAY_OF_WEEK) }.sorted())
        // 9 PM with minute 02 is 21:02 on the 24-hour clock.
        alarms.forEach { assertEquals(21 to 2, it.get(Calendar.HOUR_OF_DAY) to it.get(Calendar.MINUTE)) }

        // Opening the reminder again must show the saved days, the saved time and the switch
        // turned on.
        clickRow(R.string.reminder)
        assertEquals(chosen, (find<RecyclerView>(R.id.rvDaysOfWeek).adapter as RepeatOnDaysAdapter).dataSet
            .filter { it.active }.map { it.title })
        assertEquals("9", find<RecyclerView>(R.id.rvHours).centreText())
        assertEquals("02", find<RecyclerView>(R.id.rvMinutes).centreText())
        assertTrue(find<CompoundButton>(R.id.switchAlarm).isChecked)
    }

    private fun consentRow(position: Int) = find<RecyclerView>(R.id.consentRecyclerView).row(position)

    @Test
    fun consentChoicesAreKeptAndAcceptAllAcceptsEveryService() {
        // Makes the EU check answer true for every request in this test.
        isEu = true
        openSettings()
        clickRow(R.string.consent_management)
        // Crashlytics (row 1) accepted, Analytics (row 2) declined; the rest declined by Continue
        consentRow(1).findViewById<View>(R.id.titleTextView).performClick()
        settle()
        consentRow(1).findViewById<CheckBox>(R.id.okCheckBox).performClick()
        consentRow(2).findViewById<View>(R.id.titleTextView).performClick()
        settle()
        consentRow(2).findViewById<CheckBox>(R.id.noCheckBox).performClick()
        settle()
        // Accepting Crashlytics turns on its collection at once, before Continue is pressed.
        assertTrue(FirebaseCrashlytics.getInstance().collectionEnabled)
        find<View>(R.id.continueTextView).performClick()
        settle()
        assertEquals(R.id.settingsFragment, navController.currentDestination?.id)
        // Crashlytics's value differs from those of the three services left to Continue, which all
        // share Analytics's declined value.
        assertEquals(listOf(2, 3, 3, 3), with(userSettings) {
            listOf(crashlyticsAcceptStatus, analyticsAcceptStatus, performanceAcceptStatus, appiraterAcceptStatus)
        })

        clickRow(R.string.consent_management)
        // The earlier choices are shown again when the screen reopens.
        assertTrue(consentRow(1).findViewById<CheckBox>(R.id.okCheckBox).isChecked)
        assertTrue(consentRow(2).findViewById<CheckBox>(R.id.noCheckBox).isChecked)
        find<View>(R.id.acceptAllAndContinueTextView).performClick()
        settle()
        // Accept all gives every service, Flurry included, the same value Crashlytics got when it
        // was accepted.
        assertEquals(listOf(2, 2, 2, 2, 2), with(userSettings) {
            listOf(crashlyticsAcceptStatus, analyticsAcceptStatus, performanceAcceptStatus, flurryAcceptStatus, appiraterAcceptStatus)
        })
    }

    @Test
    fun legalDisclaimerShowsTheVersionAndTenTapsShowTheRegistrationToken() {
        openSettings()
        clickRow(R.string.legal_disclaimer)
        // The disclaimer is the latest dialog of any kind, not an alert dialog.
        val dialog: Dialog = ShadowDialog.getLatestDialog()
        val version = dialog.findViewById<TextView>(R.id.appVersionTextView)
        assertEquals("V.1.0", version.text)

        // Nine taps are not enough, so no alert dialog exists yet.
        repeat(9) { version.performClick() }
        settle()
        assertTrue(ShadowAlertDialog.getLatestAlertDialog() == null)
        // The tenth tap opens an alert whose title is the registration-token label and whose
        // message is FirebaseMessaging's token.
        version.performClick()
        settle()
        val tokenDialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals(activity.getString(R.string.fcm_registration_token), shadowOf(tokenDialog).title)
        assertEquals(FirebaseMessaging.getInstance().token.result, shadowOf(tokenDialog).message)
    }
}
