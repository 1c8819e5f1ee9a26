/*
 * Drives the screen shown after a workout ends. It loads the workout by id off the main thread,
 * turns it into a FinishWorkoutViewModel with localized labels, hands that to the view and plays a
 * cheer sound. The three share methods reuse that view model to build a caption and fetch an award
 * image URI in the background, then pass both to the view on the UI thread. The workout and its
 * view model are shared state written by readWorkout, so it must finish with a found workout
 * before any share method is called.
 */
package com.cytelix.challenge.ui.finish

import android.net.Uri
import android.util.Log
import com.cytelix.challenge.R
import com.cytelix.challenge.database.Workout
import com.cytelix.challenge.database.WorkoutRepository
import com.cytelix.challenge.soundplayer.ExerciseSoundPlayer
import com.cytelix.challenge.util.AwardImageFactory
import com.cytelix.challenge.util.DateTimeUtil
import com.cytelix.challenge.util.FinishWorkoutViewModel
import com.cytelix.challenge.util.ResourceProvider
import com.cytelix.challenge.util.WorkoutUtil
import com.cytelix.challenge.util.doAsync
import com.cytelix.challenge.util.uiThread
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class FinishWorkoutPresenter(view: FinishWorkoutContract.View) : FinishWorkoutContract.Presenter(view), KoinComponent {

    private val TAG = FinishWorkoutPresenter::class.java.canonicalName
    private val workoutRepository: WorkoutRepository by inject()
    private val resourceProvider: ResourceProvider by inject()
    private val workoutUtil: WorkoutUtil by inject()
    private val awardImageFactory: AwardImageFactory by inject()
    private val exerciseSoundPlayer: ExerciseSoundPlayer by inject()
    /**
     * Written from the background block in readWorkout and read back through getWorkout. It stays
     * null until the lookup ends, and also when the repository returns no workout.
     */
    private var workout: Workout? = null
    /**
     * Set only inside readWorkout's UI callback, so a share call made before that, or after a
     * lookup that found nothing, throws because the property is still uninitialized.
     */
    private lateinit var workoutViewModel: FinishWorkoutViewModel

    override fun readWorkout(id: Int) {
        Log.i(TAG, "Read workout")
        doAsync {
            //Read workout
            workout = workoutRepository.getWorkout(id)
            uiThread {
                // A null result skips everything below, leaving the view model unset and the
                // screen and sound untouched.
                workout?.apply {
                    //Prepare UI
                    workoutViewModel = createViewModel(this)
                    // The view may already be detached when the lookup ends. Then neither the
                    // screen nor the sound is shown.
                    view?.showWorkoutFinish(workoutViewModel)
                    if (view != null) exerciseSoundPlayer.playSound(R.raw.great_job)
                }
            }
        }
    }

    override fun getWorkout() = workout

    /**
     * The caption joins resource strings and view model numbers with single spaces and ends with a
     * trailing space. For 12 exercises in week 3, day 2 it reads: text 1, "12", text 2, the week
     * label, "3", the day label, "2", then text 3.
     */
    override fun shareOnFacebook() {
        //Build share text
        val shareText = resourceProvider.getString(R.string.share_award_text_1) + " " + workoutViewModel.numberOfExercises + " " +
                resourceProvider.getString(R.string.share_award_text_2) + " " + resourceProvider.getString(R.string.week) + " " +
                workoutViewModel.week + " " + resourceProvider.getString(R.string.day) + " " + workoutViewModel.day + " " +
                resourceProvider.getString(R.string.share_award_text_3) + " "
        doAsync {
            // The image URI is built on the background thread; only the hand-off to the view runs
            // on the UI thread.
            val uri = awardImageFactory.getAwardImageUrl(workoutViewModel)
            uiThread {
                view?.shareOnFacebook(uri, shareText)
            }
        }
    }

    /**
     * Same caption as the Facebook share except the closing string, which comes from the
     * Instagram-specific resource.
     */
    override fun shareOnInstagram() {
        //Build share text
        val shareText = resourceProvider.getString(R.string.share_award_text_1) + " " + workoutViewModel.numberOfExercises + " " +
                resourceProvider.getString(R.string.share_award_text_2) + " " + resourceProvider.getString(R.string.week) + " " +
                workoutViewModel.week + " " + resourceProvider.getString(R.string.day) + " " + workoutViewModel.day + " " +
                resourceProvider.getString(R.string.share_award_text_3_instagram) + " "
        doAsync {
            val uri = awardImageFactory.getAwardImageUrl(workoutViewModel)
            uiThread {
                view?.shareOnInstagram(uri, shareText)
            }
        }
    }

    /**
     * Caption is identical to the Facebook one; only the view callback differs.
     */
    override fun shareOnTwitter() {
        //Build share text
        val shareText = resourceProvider.getString(R.string.share_award_text_1) + " " + workoutViewModel.numberOfExercises + " " +
                resourceProvider.getString(R.string.share_award_text_2) + " " + resourceProvider.getString(R.string.week) + " " +
                workoutViewModel.week + " " + resourceProvider.getString(R.string.day) + " " + workoutViewModel.day + " " +
                resourceProvider.getString(R.string.share_award_text_3) + " "
        doAsync {
            val uri = awardImageFactory.getAwardImageUrl(workoutViewModel)
            uiThread {
                view?.shareOnTwitter(uri, shareText)
            }
        }
    }

    override fun stopSound() = exerciseSoundPlayer.stopPlayer()

//////////////////////////////////////////////Private Methods//////////////////////////////////////////////

    private fun createViewModel(workout: Workout): FinishWorkoutViewModel {
        val week = resourceProvider.getString(R.string.week)
        val day = resourceProvider.getString(R.string.day)
        val finishMessage = resourceProvider.getString(R.string.finish_message_start)
        val finishMessage2 = resourceProvider.getString(R.string.finish_message_end)


        // Computed once, so the count in the message and the stored value always agree.
        val numberOfExercises = workoutUtil.calculatePercentage(workout.interval)

        // The title for week 3, day 2 becomes "<week label> 3 | <day label> 2". The award drawable
        // is looked up by the resource name stored in the workout. The award name is wrapped in
        // double quotes, and the done time in millis becomes a date string.
        return FinishWorkoutViewModel(
            workout.id,
            workout.status,
            workout.week,
            workout.day,
            "$week ${workout.week} | $day ${workout.day}",
            "$finishMessage $numberOfExercises $finishMessage2",
            "$finishMessage $numberOfExercises $finishMessage2",
            numberOfExercises,
            resourceProvider.getDrawableByResourceName(workout.award),
            "\"${workout.achievedAwardName}\"",
            DateTimeUtil.convertMillisToDate(workout.doneDate)
        )
    }

}
