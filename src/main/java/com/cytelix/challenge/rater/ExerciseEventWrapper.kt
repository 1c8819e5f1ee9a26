/*
 * Holds only the week and day of a workout, so rate events compare by those two values.
 */
package com.cytelix.challenge.rater

import com.cytelix.challenge.database.Workout

data class ExerciseEventWrapper(
    val week: Int,
    val day: Int
) {
    companion object {
        fun fromExercise(exercise: Workout): ExerciseEventWrapper {
            return ExerciseEventWrapper(week = exercise.week, day = exercise.day)
        }
    }
}
