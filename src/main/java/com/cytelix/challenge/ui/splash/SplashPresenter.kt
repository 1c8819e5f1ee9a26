/*
 * Decides what the splash screen waits for before it goes home. Each repository call runs in a
 * doAsync block, and its result is handled in a nested uiThread block, so the steps form a chain.
 * If the workouts table is empty, old Exercise rows are migrated when they exist; otherwise
 * workouts are read through WorkoutUtil, and in both cases they are then inserted. A filled table
 * just starts a two-second timer. The insert and the timer both end in the view's
 * navigateToHomeScreen.
 */
package com.cytelix.challenge.ui.splash

import android.os.CountDownTimer
import android.util.Log
import com.cytelix.challenge.database.Exercise
import com.cytelix.challenge.database.Workout
import com.cytelix.challenge.database.WorkoutRepository
import com.cytelix.challenge.util.doAsync
import com.cytelix.challenge.util.uiThread
import com.cytelix.challenge.util.WorkoutUtil
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.xmlpull.v1.XmlPullParserException
import java.io.IOException

class SplashPresenter(view: SplashContract.View) : SplashContract.Presenter(view), KoinComponent {

    private val TAG = SplashPresenter::class.java.canonicalName

    private val workoutUtil: WorkoutUtil by inject()
    private val workoutRepository: WorkoutRepository by inject()

    /**
     * The emptiness check is the only branch between first run and later starts; when rows are
     * already present, nothing is read or written.
     */
    override fun insertWorkoutsIntoDatabase() {
        doAsync {
            val workoutsTableIsEmpty = workoutRepository.workoutsTableIsEmpty()

            uiThread {
                if (workoutsTableIsEmpty) {
                    Log.i(TAG, "Check workouts")
                    checkWorkouts()
                } else {
                    Log.i(TAG, "Start counter")
                    startCounter()
                }
            }
        }
    }

    private fun checkWorkouts() {
        doAsync {
            val existsOldData = workoutRepository.existsOldData()

            uiThread {
                if (existsOldData) {
                    Log.i(TAG, "Exists old data")
                    migrateWorkouts()
                } else {
                    Log.i(TAG, "Don,t exists old data")
                    readWorkouts()
                }
            }
        }
    }

    /**
     * Calls WorkoutUtil.readWorkouts directly inside the caller's uiThread block. Only IOException
     * and XmlPullParserException are caught, and either one skips insertWorkouts.
     */
    private fun readWorkouts() {
        try {
            val workouts = workoutUtil.readWorkouts()

            Log.i(TAG, "Read workouts: $workouts")
            insertWorkouts(workouts)
        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: XmlPullParserException) {
            e.printStackTrace()
        }
    }

    private fun migrateWorkouts() {
        doAsync {
            val oldWorkouts = workoutRepository.getAllOldWorkouts()

            uiThread {
                val newWorkouts = convertOldDataToNew(oldWorkouts)
                Log.i(TAG, "Migrate workouts: $newWorkouts")
                insertWorkouts(newWorkouts)
            }
        }
    }

    /**
     * Fills missing fields with defaults: status 0, rest 60.0 and unlocked 1. Week and day come
     * from the list position in groups of three, so index 7 with no week or day becomes week 2,
     * day 1.
     */
    private fun convertOldDataToNew(oldDataList: List<Exercise>): ArrayList<Workout> {
        val newDataList = ArrayList<Workout>()
        oldDataList.forEachIndexed { index, exercise ->
            newDataList.add(Workout(
                exercise.status ?: 0,
                exercise.week ?: (index / 3),
                exercise.day ?: (index % 3),
                exercise.interval.trim(),
                exercise.doneDate,
                exercise.award,
                exercise.achievedAwardName,
                exercise.appType,
                exercise.restValue?.toDouble() ?: 60.0,
                exercise.isUnlocked ?: 1
            ))
        }
        return newDataList
    }

    private fun insertWorkouts(workouts: ArrayList<Workout>) {
        doAsync {
            workoutRepository.insertWorkouts(workouts)

            // Navigation waits until the insert has returned.
            uiThread {
                Log.i(TAG, "Insert workouts: $workouts")
                navigateToHomeScreen()
            }
        }
    }

    private fun startCounter() {
        // The ticks every 100 ms are ignored; only onFinish after 2000 ms matters.
        object : CountDownTimer(2000L, 100L) {

            override fun onTick(millisUntilFinished: Long) {
                // Nothing to do
            }

            override fun onFinish() {
                navigateToHomeScreen()
            }

        }.start()
    }

    private fun navigateToHomeScreen() {
        // view is nullable, so the call is dropped when it is null.
        view?.navigateToHomeScreen()
    }

}
