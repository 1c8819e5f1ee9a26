/*
 * Converts one stored workout row into the achievement library's ChallengeWorkout, pulling the
 * workout helper and Android context from Koin on each call.
 */
package com.cytelix.challenge.achievements.client

import android.content.Context
import com.cytelix.achievements.api.Achievements
import com.cytelix.achievements.domain.entities.challenge.ChallengeWorkout
import com.cytelix.challenge.R
import com.cytelix.challenge.database.Workout
import com.cytelix.challenge.util.WorkoutUtil
import java.util.Date
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

object AchievementParser : KoinComponent {
    fun parse(appWorkout: Workout): ChallengeWorkout {
        val workoutUtil: WorkoutUtil by inject()
        val context: Context by inject()
        // doneDate is stored as text, so any parse failure, such as a blank or non-numeric value,
        // yields 0 instead of failing the conversion.
        val doneDate =try {
            appWorkout.doneDate.toLong()
        } catch (e: Exception) {
            0L
        }
        // The fourth argument is the current wall-clock time in milliseconds, read at conversion.
        return ChallengeWorkout(
            Achievements.config.appSource,
            appWorkout.id,
            doneDate,
            Date().time,
            appWorkout.week,
            appWorkout.day,
            workoutUtil.calculatePercentage(appWorkout.interval),
            context.getString(R.string.achievement_name_of_exercise)
        )
    }
}
