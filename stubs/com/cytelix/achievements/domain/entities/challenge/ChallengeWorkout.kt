// Stand-in for the maker's achievements library com.cytelix.achievements (not served): one
// achievement of a challenge app, a finished workout.
package com.cytelix.achievements.domain.entities.challenge

import com.cytelix.achievements.api.AppSource

data class ChallengeWorkout(
    val appSource: AppSource,
    val workoutId: Int,
    val doneDate: Long,
    val createdDate: Long,
    val week: Int,
    val day: Int,
    val amount: Int,
    val exerciseName: String
)
