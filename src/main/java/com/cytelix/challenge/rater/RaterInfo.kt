/*
 * Decides whether to ask for an app rating after a workout. When the rating prompt is enabled in
 * user settings, each list the repository emits is mapped to yes or no; otherwise a single false
 * is emitted.
 */
package com.cytelix.challenge.rater

import com.cytelix.challenge.database.Workout
import com.cytelix.challenge.database.WorkoutRepository
import com.cytelix.challenge.ui.settings.UserSettings
import com.cytelix.challenge.util.AppConfig
import io.reactivex.Observable
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber

class RaterInfo : KoinComponent {

    private val workoutRepository by inject<WorkoutRepository>()
    private val userSettings by inject<UserSettings>()

    fun isRatingRequired(workoutId: Int): Observable<Boolean> {
        return if (userSettings.isAppiraterEnabled()) {
            workoutRepository.getFinishedWorkouts().map { ratingAvailability(it, workoutId) }
        } else {
            Timber.i("Appirater was not accepted in Consent Management. Rating should NOT appear.")
            Observable.just(false)
        }
    }

    /**
     * Needs at least two workouts in the list, then returns true only when the given id is present
     * with the completed status. A missing id or null status yields false; for example, two
     * workouts with id 5 marked completed and workoutId 5 gives true.
     */
    private fun ratingAvailability(workouts: List<Workout>, workoutId: Int): Boolean {
        if (workouts.size < 2) {
            Timber.i("At least 2 workouts have to be completed. Rating should NOT appear.")
            return false
        }
        val isWorkoutCompleted = workouts.find { it.id == workoutId }?.status?.equals(AppConfig.WORKOUT_COMPLETED) ?: false

        if (isWorkoutCompleted) {
            Timber.i("There is a new completed workout $workoutId. Rating should appear.")
            return true
        }
        Timber.i("This is a redo workout. Rating should NOT appear.")
        return false
    }
}
