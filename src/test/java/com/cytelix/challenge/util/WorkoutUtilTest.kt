/*
 * Checks that WorkoutUtil reads the bundled programme into fifteen workouts, that ResourceProvider
 * finds each award picture and dashboard colour by name, and how an interval string is split and
 * summed.
 */
package com.cytelix.challenge.util

import android.content.Context
import com.cytelix.challenge.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class WorkoutUtilTest {
    @After
    fun tearDown() = stopKoin()

    private val context: Context = RuntimeEnvironment.getApplication()
    private val workoutUtil = WorkoutUtil(context)

    @Test
    fun theProgrammeFileGivesFiveWeeksOfThreeDaysWithOnlyTheFirstUnlocked() {
        val workouts = workoutUtil.readWorkouts()

        assertEquals(15, workouts.size)
        // The expected pairs run week 1 day 1, week 1 day 2 and so on up to week 5 day 3, so the
        // file's order is checked too.
        assertEquals((1..5).flatMap { week -> (1..3).map { day -> week to day } }, workouts.map { it.week to it.day })
        val first = workouts.first()
        assertEquals(listOf<Any>(1, 1, "2,3,2,2,3", 60.0, "award_w1d1", "First Hang", "", "0"),
            listOf(first.status, first.isUnlocked, first.interval, first.restValue, first.award, first.achievedAwardName, first.doneDate, first.appType))
        // For every later workout, status plus isUnlocked adds up to 0.
        assertEquals(listOf(0), workouts.drop(1).map { it.status + it.isUnlocked }.distinct())
    }

    @Test
    fun everyWorkoutHasItsAwardPictureAndDashboardColour() {
        val resources = ResourceProvider(context)
        for (workout in workoutUtil.readWorkouts()) {
            // A name lookup gives 0 when no resource matches, as the last assertion shows for an
            // unknown award.
            assertNotEquals(workout.award, 0, resources.getDrawableByResourceName(workout.award))
            assertNotEquals(0, resources.getColorByResourceName("week${workout.week}_day${workout.day}"))
        }
        assertEquals(context.getColor(R.color.current), resources.getColorByResourceName("current"))
        assertEquals(0, resources.getDrawableByResourceName("no_such_award"))
    }

    @Test
    fun anIntervalIsSplitIntoSetsAndSummed() {
        // Whitespace after a comma is trimmed, so "10,12, 15" splits into 10, 12 and 15, and
        // calculatePercentage adds them up to 37.
        assertEquals(listOf("10", "12", "15"), workoutUtil.getWorkoutExercises("10,12, 15"))
        assertEquals(37, workoutUtil.calculatePercentage("10,12, 15"))
    }
}
