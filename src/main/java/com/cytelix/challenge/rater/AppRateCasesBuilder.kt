/*
 * Builds the list of rate cases handed to the rating library. Three fixed event sequences are
 * built at once. A fourth is built from the last stored workout on an IO coroutine. Its result
 * comes back on the main dispatcher, so the callback given to buildRateCases runs once, later, on
 * the main thread, with either three or four cases. The repository is injected through Koin, so a
 * WorkoutRepository must be registered before the first build.
 */
package com.cytelix.challenge.rater

import com.cytelix.challenge.database.Workout
import com.cytelix.challenge.database.WorkoutRepository
import com.cytelix.rateme.RateCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class AppRateCasesBuilder: KoinComponent {

    private val workoutRepository by inject<WorkoutRepository>()


    fun buildRateCases(onCasesBuilt: (List<RateCase>) -> Unit) {

        val rateCases = mutableListOf(
            buildCase1(),
            buildCase2(),
            buildCase3()
        )

        // Both branches hand over the list, so a missing fourth case still yields the three fixed
        // ones.
        buildCase4 {
            if (it != null) {
                rateCases.add(it)
                onCasesBuilt(rateCases)
            } else {
                onCasesBuilt(rateCases)
            }
        }

    }


    private fun buildCase1(): RateCase {
        // Fixed case: a single finished workout at week 2, day 2.
        val appEvent = AppRateEvent.FinishWorkout(ExerciseEventWrapper(week = 2, day = 2))
        val appEvents = listOf(appEvent)

        return RateCase("case1", appEvents)
    }

    private fun buildCase2(): RateCase {
        val appEvent = AppRateEvent.SelectedExercise(ExerciseEventWrapper(week = 3, day = 1))
        val appEvents = listOf(AppRateEvent.AppOpening, appEvent)

        return RateCase("case2", appEvents)
    }

    private fun buildCase3(): RateCase {
        val appEvent = AppRateEvent.SelectedExercise(ExerciseEventWrapper(week = 5, day = 1))
        val appEvents = listOf(AppRateEvent.AppOpening, appEvent)

        return RateCase("case3", appEvents)
    }

    // Builds a case from the last stored workout; emits null when there is none.
    private fun buildCase4(onCaseBuilt: (RateCase?) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {

            val previouslyFinishedExercise = getLastExercise()

            if (previouslyFinishedExercise == null) {
                emitRateCase(onCaseBuilt)
            } else {
                val appEvent = AppRateEvent.FinishWorkout(previouslyFinishedExercise)
                val appEvents = listOf(appEvent)
                // Only this case passes the third argument; the fixed cases use RateCase's default
                // for it.
                val rateCase = RateCase("case4", appEvents, true)
                emitRateCase(onCaseBuilt, rateCase)
            }

        }
    }


    private suspend fun emitRateCase(onCaseBuilt: (RateCase?) -> Unit, rateCase: RateCase? = null) {
        // The IO coroutine switches to Main just for the callback, so the callback may touch UI
        // state.
        withContext(Dispatchers.Main) { onCaseBuilt(rateCase) }
    }


    private fun getLastExercise(): Workout? {
        return try {
            // last() throws on an empty list. The catch turns that, or any repository failure,
            // into null, and then no case4 is built.
            workoutRepository.getAllWorkouts().last()
        } catch (ex: Exception) {
            null
        }
    }

}
