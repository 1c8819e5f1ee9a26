/*
 * Defines the closed set of app events the rating library receives: two stateless signals and two
 * events that carry a week and day pair. The secondary constructors let callers pass a stored
 * Workout directly.
 */
package com.cytelix.challenge.rater

import com.cytelix.challenge.database.Workout
import com.cytelix.rateme.RateEvent

sealed class AppRateEvent : RateEvent {
    object AppOpening : AppRateEvent()
    object CancelRate : AppRateEvent()

    data class FinishWorkout(val exercise: ExerciseEventWrapper) : AppRateEvent() {
        constructor(exercise: Workout) : this(ExerciseEventWrapper.fromExercise(exercise))
    }

    data class SelectedExercise(val exercise : ExerciseEventWrapper) : AppRateEvent(){
        constructor(exercise: Workout) : this(ExerciseEventWrapper.fromExercise(exercise))
    }

}
