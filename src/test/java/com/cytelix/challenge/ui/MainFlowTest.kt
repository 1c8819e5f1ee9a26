/*
 * Drives the app end to end through HomeActivity on a fixed 360×640dp xhdpi screen. The tests
 * cover running a workout's warm-up and rest timers by moving the main looper's clock, finishing a
 * workout, and the skip-ahead and leave-confirmation dialogs. They also cover sharing an award
 * from the Finish screen and from My Awards. Screens are reached with the shared startApp,
 * tapWorkout, destination and settle helpers. Workout progress is read back from the Koin-provided
 * WorkoutRepository as a map keyed like "W1D2". tearDown clears the process-wide state that would
 * otherwise carry into the next test, then stops Koin.
 */
package com.cytelix.challenge.ui

import android.app.Activity
import android.app.AlertDialog
import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import com.cytelix.challenge.R
import com.cytelix.challenge.database.WorkoutRepository
import com.cytelix.challenge.destination
import com.cytelix.challenge.settle
import com.cytelix.challenge.tapWorkout
import com.cytelix.challenge.startApp
import com.cytelix.challenge.ui.home.HomeActivity
import com.cytelix.challenge.ui.settings.UserSettings
import com.cytelix.challenge.ui.workout.WorkoutActiveStateManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowMediaPlayer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class MainFlowTest {
    @After
    fun tearDown() {
        // the open workout is kept in a process-wide object that outlives this test's activity
        WorkoutActiveStateManager.resetWorkoutActiveState()
        // Both the open workout's state and its pending action state are reset, so the next test
        // starts with no workout open.
        WorkoutActiveStateManager.resetWorkoutActiveActionState()
        // FileProvider keeps the first test's files folder in a process-wide cache
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
        settle()
        stopKoin()
    }

    /**
     * A getter, so every call looks up the repository in the current test's Koin container rather
     * than one captured earlier.
     */
    private val repository get() = GlobalContext.get().get<WorkoutRepository>()

    private fun statuses(): Map<String, Int> {
        var rows: Map<String, Int> = emptyMap()
        // The query runs on its own thread, joined before returning, so it stays off the main
        // thread. The join also makes the assignment to rows visible here. If two rows share a
        // key, associate keeps the last one.
        Thread { rows = repository.getAllWorkouts().associate { "W${it.week}D${it.day}" to it.status } }.apply { start(); join() }
        return rows
    }

    /**
     * This is the latest dialog shown anywhere in the process. The cast fails if that dialog is
     * not an android.app.AlertDialog.
     */
    private fun latestDialog() = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog

    private fun answer(button: Int) {
        // button is AlertDialog.BUTTON_POSITIVE or BUTTON_NEGATIVE. The click is followed by
        // settle so that whatever the answer triggers has run before the caller asserts.
        latestDialog().getButton(button).performClick()
        settle()
    }

    /** The "done" label of the set row that is current now. */
    private fun HomeActivity.currentSetDone(): View? {
        val list = findViewById<RecyclerView>(R.id.workoutRecyclerView)
        // Only laid-out children are searched. isShown also needs every ancestor to be visible, so
        // during warm-up or a rest no row matches and the result is null.
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<View>(R.id.currentSetDoneTextView) }
            .firstOrNull { it != null && it.isShown }
    }

    @Test
    fun aWorkoutRunsItsTimersThenFinishUnlocksTheNextDay() {
        val home = startApp()
        home.tapWorkout("W1D1")
        assertEquals(R.id.workoutFragment, home.destination())
        // Wait until the workout screen has filled in its total while no set is marked current
        // yet, which is the warm-up.
        settle { home.currentSetDone() == null && home.findViewById<TextView>(R.id.totalExercisesTextView).text.isNotEmpty() }

        // warm-up first: no set can be marked yet, and its timer counts down
        assertEquals(null, home.currentSetDone())
        // Advancing the main looper's clock runs the countdown's delayed callbacks without any
        // real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(301))
        settle { home.currentSetDone() != null }
        home.currentSetDone()!!.performClick()
        settle()
        // The completed counter is read after the first set's done label was clicked.
        assertEquals("2", home.findViewById<TextView>(R.id.completedExercisesTextView).text.toString())

        // the rest between sets ends by its timer, then the remaining sets
        for (set in 2..5) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
            settle { home.currentSetDone() != null }
            home.currentSetDone()!!.performClick()
            settle()
        }
        // settle's condition waits for the navigation to Finish, and the awards text is awaited
        // separately below.
        settle { home.destination() == R.id.finishFragment }
        assertEquals(R.id.finishFragment, home.destination())
        settle { home.findViewById<TextView>(R.id.awardNameTextView).text.isNotEmpty() }

        home.findViewById<View>(R.id.doneButton).performClick()
        settle()
        assertEquals(R.id.dashboardFragment, home.destination())
        // Finishing moves W1D1 to status 2 and leaves W1D2 at 1.
        assertEquals(2, statuses()["W1D1"])
        assertEquals(1, statuses()["W1D2"])
        // The dashboard's performed total updates after returning, so it is awaited before being
        // asserted.
        settle { home.findViewById<TextView>(R.id.pushupsPerformedValueTextView).text.toString() == "12" }
        assertEquals("12", home.findViewById<TextView>(R.id.pushupsPerformedValueTextView).text.toString())
    }

    @Test
    fun aWorkoutScreenThatGoesStopsItsTimer() {
        val home = startApp()
        home.tapWorkout("W1D1")
        settle { home.findViewById<TextView>(R.id.totalExercisesTextView)?.text?.isNotEmpty() == true }
        // turning the phone starts the warm-up again on a new screen; the old one's timer ends
        home.recreate()
        settle()
        var played = 0
        // The listener is installed only after the recreate, so it counts only the media players
        // created from then on.
        ShadowMediaPlayer.setCreateListener { _, _ -> played++ }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(301))
        settle()
        assertEquals(1, played) // the new screen's first set, and no cue from the old one
    }

    @Test
    fun aLaterWorkoutAsksToSkipAheadThenMarksTheEarlierOnesDone() {
        val home = startApp()
        home.tapWorkout("W1D3")
        // Tapping W1D3 while W1D1 is the current workout asks before skipping ahead.
        assertEquals(home.getString(R.string.skip_exercise_dialog), shadowOf(latestDialog()).message.toString())
        answer(AlertDialog.BUTTON_POSITIVE)
        settle { home.destination() == R.id.workoutFragment }

        assertEquals(R.id.workoutFragment, home.destination())
        val rows = statuses()
        // After skipping, the two earlier days read 2 and W1D3 reads 1. W2D1 stays at 0.
        assertEquals(listOf(2, 2, 1, 0), listOf(rows["W1D1"], rows["W1D2"], rows["W1D3"], rows["W2D1"]))
    }

    @Test
    fun endDoneAndBackAskBeforeLeaving() {
        val home = startApp()
        home.tapWorkout("W1D1")

        home.findViewById<View>(R.id.endButton).performClick()
        assertEquals(home.getString(R.string.end_button_info_dialog), shadowOf(latestDialog()).message.toString())
        // Answering No keeps the user on the workout screen.
        answer(AlertDialog.BUTTON_NEGATIVE)
        assertEquals(R.id.workoutFragment, home.destination())

        // A back press goes through the dispatcher and brings up the same end dialog as the End
        // button.
        home.onBackPressedDispatcher.onBackPressed()
        settle()
        assertEquals(home.getString(R.string.end_button_info_dialog), shadowOf(latestDialog()).message.toString())
        answer(AlertDialog.BUTTON_POSITIVE)
        assertEquals(R.id.dashboardFragment, home.destination())

        // an outside close request (a drawer row) asks too, then opens the screen asked for
        home.tapWorkout("W1D1")
        home.openMyAwards()
        settle()
        // A close request from outside the workout uses its own warning text, not the End
        // dialog's.
        assertEquals(home.getString(R.string.warning_end_workout_info_dialog), shadowOf(latestDialog()).message.toString())
        answer(AlertDialog.BUTTON_POSITIVE)
        settle { home.destination() == R.id.myAwardsFragment }
        assertEquals(R.id.myAwardsFragment, home.destination())

        // Back from My Awards returns to the dashboard, so W1D1 can be tapped again.
        home.onBackPressedDispatcher.onBackPressed()
        settle()
        home.tapWorkout("W1D1")
        home.findViewById<View>(R.id.doneButton).performClick()
        assertEquals(home.getString(R.string.done_button_info_dialog), shadowOf(latestDialog()).message.toString())
        answer(AlertDialog.BUTTON_POSITIVE)
        settle { home.destination() == R.id.finishFragment }
        // Confirming Done marks W1D1 finished, the same status the timed run reaches.
        assertEquals(2, statuses()["W1D1"])
    }

    /** Installs an app that takes shared images. */
    private fun installShareApp(packageName: String) {
        val packageManager = shadowOf(RuntimeEnvironment.getApplication().packageManager)
        val share = ComponentName(packageName, "$packageName.ShareActivity")
        // The activity is registered under the given package, so a share aimed at that package can
        // resolve to it.
        packageManager.addActivityIfNotPresent(share)
        // CATEGORY_DEFAULT is needed for an implicit startActivity to match the filter, and the
        // data type must match the JPEG the award is shared as.
        packageManager.addIntentFilterForActivity(share,
            IntentFilter(Intent.ACTION_SEND).apply { addDataType("image/jpeg"); addCategory(Intent.CATEGORY_DEFAULT) })
    }

    /**
     * Ends W1D1 through the Done button and its confirmation, then waits on the Finish screen.
     */
    private fun HomeActivity.finishFirstWorkoutWithDone() {
        tapWorkout("W1D1")
        findViewById<View>(R.id.doneButton).performClick()
        answer(AlertDialog.BUTTON_POSITIVE)
        settle { destination() == R.id.finishFragment }
    }

    @Test
    fun finishSharesTheAwardThenRestartRunsItAgain() {
        val context = RuntimeEnvironment.getApplication()
        // The share target has to be installed before the app starts and checks which apps can
        // take the image.
        installShareApp("com.facebook.katana")
        val home = startApp()
        home.finishFirstWorkoutWithDone()

        home.findViewById<View>(R.id.facebookShareImageView).performClick()
        val copied = home.getString(R.string.alert_message_copied_to_clipboard)
        // Tapping share first copies a caption and shows a notice. The test waits until that
        // notice is the latest dialog.
        settle { shadowOf(latestDialog()).message?.toString() == copied }
        // The caption is the first item of the primary clip.
        val caption = (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!.getItemAt(0).text.toString()
        assertTrue(caption.contains(context.getString(R.string.share_award_text_1)))
        answer(AlertDialog.BUTTON_POSITIVE) // "thanks" on the copied-caption notice

        // The share is started for a result, and it is taken from the shadow's queue because
        // Robolectric does not launch it.
        val share = shadowOf(home).nextStartedActivityForResult
        assertEquals(Intent.ACTION_SEND, share.intent.action)
        assertEquals("com.facebook.katana", share.intent.`package`)
        // Delivering RESULT_OK back to the activity makes it behave as if the share app returned.
        shadowOf(home).receiveResult(share.intent, Activity.RESULT_OK, null)
        settle()
        assertEquals(home.getString(R.string.text_like_on_facebook_message), shadowOf(latestDialog()).message.toString())
        answer(AlertDialog.BUTTON_NEGATIVE) // "no thanks" is remembered
        // The negative answer is stored in UserSettings, so this dialog is not offered again.
        assertFalse(GlobalContext.get().get<UserSettings>().isLikeUsOnFacebookDialogAllowed)

        // Restart on the Finish screen opens the same workout again.
        home.findViewById<View>(R.id.restartButton).performClick()
        settle()
        assertEquals(R.id.workoutFragment, home.destination())
    }

    @Test
    fun myAwardsListsEveryWorkoutAsCompletedOrIncompleteAndSharesTheCompleted() {
        installShareApp("com.twitter.android")
        val home = startApp()
        home.finishFirstWorkoutWithDone()

        home.openMyAwards()
        settle { home.destination() == R.id.myAwardsFragment }
        val list = home.findViewById<RecyclerView>(R.id.myAwardsRecyclerView)
        settle { (list.adapter?.itemCount ?: 0) > 0 }
        assertEquals(15, list.adapter!!.itemCount)
        // The total performed counter shows the same 12 that the finished W1D1 gives on the
        // dashboard.
        assertEquals("12", home.findViewById<TextView>(R.id.totalPerformedCounterTextView).text.toString())
        // the completed award and the incomplete ones, by their status
        assertEquals(listOf(2, 1, 0), (0..2).map { list.adapter!!.getItemViewType(it) })

        // Child 0 is the completed row at the top of the list.
        list.getChildAt(0).findViewById<View>(R.id.twitterShareImageView).performClick()
        val copied = home.getString(R.string.alert_message_copied_to_clipboard)
        settle { shadowOf(latestDialog()).message?.toString() == copied }
        answer(AlertDialog.BUTTON_NEGATIVE) // "never show this" on the copied-caption notice
        // Started activities are drained until the ACTION_SEND one is found. The sequence ends at
        // the first null, and first throws NoSuchElementException if no share was started.
        val share = generateSequence { shadowOf(home).nextStartedActivityForResult }.first { it.intent.action == Intent.ACTION_SEND }
        assertEquals("com.twitter.android", share.intent.`package`)
        // Answering No on the copied-caption notice turns the notice off for good in UserSettings.
        assertFalse(GlobalContext.get().get<UserSettings>().isCopyToClipboardDialogAllowed)
    }
}
