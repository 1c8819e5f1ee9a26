/*
 * Runs a workout screen. It loads a workout, expands it into alternating warmup or rest entries
 * and set entries, then steps through them in order, playing each entry's sound once and counting
 * down the timed entries. readWorkout must run first, because it fills the lateinit state that
 * every later step reads. The timer callbacks, the per-entry callbacks and the dialogs all share
 * currentPosition, completedExercises and the single countDownTimer. Every completion passes
 * through onCurrentExerciseDone, which advances the position; after the last entry,
 * finishedExercise saves the new status, requests an achievement and shows the finish screen.
 */
package com.cytelix.challenge.ui.workout

import android.os.CountDownTimer
import android.util.Log
import com.cytelix.achievements.api.Achievements
import com.cytelix.achievements.api.AchievementsListener
import com.cytelix.challenge.R
import com.cytelix.challenge.achievements.client.AchievementParser
import com.cytelix.challenge.database.Workout
import com.cytelix.challenge.database.WorkoutRepository
import com.cytelix.challenge.soundplayer.ExerciseSoundPlayer
import com.cytelix.challenge.util.AppConfig
import com.cytelix.challenge.util.ExerciseViewModel
import com.cytelix.challenge.util.ResourceProvider
import com.cytelix.challenge.util.WorkoutUtil
import com.cytelix.challenge.util.WorkoutViewModel
import com.cytelix.challenge.util.dialog.DialogListener
import com.cytelix.challenge.util.doAsync
import com.cytelix.challenge.util.uiThread
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber
import java.util.concurrent.TimeUnit

class WorkoutPresenter(view: WorkoutContract.View) :
    WorkoutContract.Presenter(view), KoinComponent {

    private val TAG = WorkoutPresenter::class.java.canonicalName
    /**
     * Koin injects these lazily, so each one is resolved the first time it is used.
     */
    private val workoutRepository: WorkoutRepository by inject()
    private val resourceProvider: ResourceProvider by inject()
    private val workoutUtil: WorkoutUtil by inject()
    private val exerciseSoundPlayer: ExerciseSoundPlayer by inject()

    private lateinit var workoutViewModel: WorkoutViewModel
    /**
     * Filled from workoutViewModel's list inside readWorkout; any access before that load throws.
     */
    private lateinit var exerciseViewModels: ArrayList<ExerciseViewModel>
    /**
     * Index of the active entry in the expanded list; it only ever moves forward.
     */
    private var currentPosition = 0
    /**
     * Running total of reps from finished set entries, passed to the view as progress.
     */
    private var completedExercises = 0
    private var countDownTimer: CountDownTimer? = null

    /**
     * The screen is gone, so its timer and sound stop with it.
     */
    override fun onDetachView() {
        stopTimer()
        exerciseSoundPlayer.stopPlayer()
        super.onDetachView()
    }

    override fun readWorkout(id: Int) {
        Log.i(TAG, "Read workout")
        // The repository read runs off the main thread. Building the view model, showing it and
        // starting the first entry happen on the UI thread, in that order.
        doAsync {
            val workout = workoutRepository.getWorkout(id)
            uiThread {
                workoutViewModel = createViewModel(workout)
                exerciseViewModels = workoutViewModel.exerciseViewModels
                view?.showWorkout(workoutViewModel)
                startCurrentExercise()
            }
        }
    }

    /**
     * A null message falls back to the default text. Confirming stops the timer and sound and
     * leaves without saving any status. Cancelling leaves the workout running.
     */
    override fun endWorkout(message: String?) {
        Log.i(TAG, "Workout end")
        val warningMessage =
            message ?: resourceProvider.getString(R.string.end_button_info_dialog)
        view?.showAlertDialog(warningMessage, object : DialogListener {
            override fun onPositiveResult() {
                stopTimer()
                exerciseSoundPlayer.stopPlayer()
                view?.navigateBackToDashboardScreen()
            }

            override fun onNegativeResult() {
                super.onNegativeResult()
            }
        })
    }

    /**
     * Confirming skips any remaining entries and goes straight to finishedExercise, so the
     * workout's status is still saved.
     */
    override fun doneWorkout() {
        Log.i(TAG, "Workout done")
        view?.showAlertDialog(
            resourceProvider.getString(R.string.done_button_info_dialog),
            object : DialogListener {
                override fun onPositiveResult() {
                    stopTimer()
                    exerciseSoundPlayer.stopPlayer()
                    finishedExercise()
                }

                override fun onNegativeResult() {
                    super.onNegativeResult()
                }
            })
    }

    private fun createViewModel(workout: Workout): WorkoutViewModel {
        Log.i(TAG, "Create ViewModel")

        val week = resourceProvider.getString(R.string.week)
        val day = resourceProvider.getString(R.string.day)
        val minutes = resourceProvider.getString(R.string.minutes_to_rest)
        val exercise = resourceProvider.getString(R.string.exercise_to_perform)
        val rest = resourceProvider.getString(R.string.rest)
        val set = resourceProvider.getString(R.string.set)
        val warmup = resourceProvider.getString(R.string.warmup)

        val exercisesList = ArrayList<ExerciseViewModel>()
        // Each interval value becomes two entries: a warmup (first value only) or a rest, then a
        // set. For example, three values give warmup, Set 1, rest, Set 2, rest, Set 3.
        workoutUtil.getWorkoutExercises(workout.interval).forEachIndexed { index, reps ->

            val exerciseViewModelValue = reps.toInt()

            val firstExerciseStatus: Int
            val firstExerciseType: Int //Warmup for 0 position
            val firstExerciseName: String
            val firstExerciseValue: Int
            val soundId: Int
            val firstExerciseHasTimer: Boolean
            val firstExerciseRemainingTime: Int

            if (index == 0) {
                firstExerciseValue = AppConfig.WARM_UP //5 minutes
                soundId = R.raw.warmup_for_5_min
                firstExerciseHasTimer = false
                firstExerciseRemainingTime = AppConfig.WARM_UP
                // Only the warmup starts with status 1. Every other entry starts at 0 and is set
                // to 1 by onCurrentExerciseDone when the position reaches it.
                firstExerciseStatus = 1
                firstExerciseType = AppConfig.EXERCISE_WARM_UP
                firstExerciseName = warmup
            } else {
                // Rest length comes from the workout's restValue and is read as seconds by
                // startTimer.
                firstExerciseValue = workout.restValue.toInt()
                soundId = R.raw.now_rest
                firstExerciseHasTimer = false
                firstExerciseRemainingTime = workout.restValue.toInt()
                firstExerciseStatus = 0
                firstExerciseType = AppConfig.EXERCISE_REST
                firstExerciseName = rest
            }
            val firstExercise = ExerciseViewModel(
                firstExerciseStatus,
                firstExerciseType,
                firstExerciseName,
                minutes,
                firstExerciseValue,
                soundId,
                firstExerciseHasTimer,
                firstExerciseRemainingTime,
                {
                    // This callback ends the entry through the same path the timer's onFinish
                    // uses.
                    onCurrentExerciseDone()
                }
            )

            // Set entries have no timer. Their value is the rep count, which onCurrentExerciseDone
            // adds to completedExercises.
            val secondExercise = ExerciseViewModel(
                0,
                AppConfig.EXERCISE_SET,
                "$set ${index + 1}",
                "$exercise:",
                exerciseViewModelValue,
                R.raw.ready_go,
                false,
                0,
                {
                    onCurrentExerciseDone()
                }
            )
            exercisesList.add(firstExercise)
            exercisesList.add(secondExercise)
        }
        // The title joins week and day, and the percentage is computed from the same interval the
        // entries came from.
        return WorkoutViewModel(
            workout.id,
            "$week ${workout.week} | $day ${workout.day}",
            workout.status,
            workoutUtil.calculatePercentage(workout.interval),
            exercisesList
        )
    }

    private fun startCurrentExercise() {
        // The soundWasPlayed flag keeps an entry's sound from playing again if this method runs
        // twice for the same position.
        if (!exerciseViewModels[currentPosition].soundWasPlayed) {
            exerciseSoundPlayer.playSound(exerciseViewModels[currentPosition].soundId)
            exerciseViewModels[currentPosition].soundWasPlayed = true
        }
        // Only warmup and rest entries are timed
        when (exerciseViewModels[currentPosition].type) {
            AppConfig.EXERCISE_WARM_UP -> {
                startTimer()
            }
            AppConfig.EXERCISE_REST -> {
                startTimer()
            }
        }
    }

    private fun startTimer() {
        // Cancelling first ensures only one countdown ever drives currentPosition.
        stopTimer()
        // The entry value is in seconds. For example, 300 becomes 300000 ms, ticking every 1000
        // ms.
        val time =
            TimeUnit.SECONDS.toMillis(exerciseViewModels[currentPosition].value.toLong())
        countDownTimer =
            object :
                CountDownTimer(time, 1000) {
                override fun onFinish() {
                    onCurrentExerciseDone()
                }

                override fun onTick(millisUntilFinished: Long) {
                    // The conversion truncates, so 4999 ms left shows as 4.
                    exerciseViewModels[currentPosition].remainingTime =
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished).toInt()

                    view?.exerciseProgressChanged(currentPosition)
                }
            }.start()
    }

    private fun stopTimer() {
        countDownTimer?.let {
            it.cancel()
        }
    }

    private fun onCurrentExerciseDone() {
        Log.i(TAG, "Workout done")
        stopTimer()
        // An entry already at status 2 moves to 3; any other entry moves to 2.
        if (getExercise(currentPosition).status == 2) {
            view?.changeExerciseStatus(currentPosition, 3)
        } else {
            view?.changeExerciseStatus(currentPosition, 2)
        }
        // Only set entries add to progress. For example, sets of 10 and 12 reps report 10, then
        // 22.
        if (getExercise(currentPosition).type == AppConfig.EXERCISE_SET) {
            completedExercises += getExercise(currentPosition).value
            view?.setCompletedProgress(completedExercises)
        }

        // Advancing past the last index ends the workout instead of starting another entry.
        currentPosition++
        if (getExercisesListSize() > currentPosition) {
            // The next entry is marked active before its sound and timer start.
            view?.changeExerciseStatus(currentPosition, 1)
            startCurrentExercise()
        } else {
            finishedExercise()
        }
    }

    private fun getExercise(position: Int): ExerciseViewModel {
        return workoutViewModel.exerciseViewModels[position]
    }

    private fun getExercisesListSize(): Int {
        return workoutViewModel.exerciseViewModels.size
    }

    private fun finishedExercise() {
        // A current workout is marked finished and a completed one is marked replayed; any other
        // status leaves the stored record untouched. The achievement and finish screen follow in
        // every case.
        doAsync {
            if (workoutViewModel.status == AppConfig.WORKOUT_CURRENT) {
                workoutRepository.workoutFinished(workoutViewModel.id)
            } else if (workoutViewModel.status == AppConfig.WORKOUT_COMPLETED) {
                workoutRepository.updateStatusAndDate(workoutViewModel.id, AppConfig.WORKOUT_REPLAYED)
            }
            createAchievement()
            uiThread {
                view?.showFinishScreen()
            }
        }
    }

    private fun createAchievement() {
        // Reads the workout again from the repository, after the status write in finishedExercise.
        val workoutEntity = workoutRepository.getWorkout(workoutViewModel.id)
        val workout = AchievementParser.parse(workoutEntity)
        // The result is only logged, so a failure here does not stop the finish screen.
        Achievements.createAchievement(workout, object : AchievementsListener<Boolean> {
            override fun onSuccess(response: Boolean) {
                Timber.i("Achievement created successfully: %s", response)
            }

            override fun onFailure(error: Throwable) {
                Timber.e("Failed to create achievement! Exception: $error")
            }
        })
    }
}
