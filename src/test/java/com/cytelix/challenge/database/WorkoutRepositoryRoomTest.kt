/*
 * Tests the Room workout repository on its own: finishing and unlocking workouts, marking earlier
 * ones done, resetting, observing finished workouts and finding rows of the legacy table. Each
 * test builds its data through the repository and runs inside offMain.
 */
package com.cytelix.challenge.database

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class WorkoutRepositoryRoomTest {
    @After
    fun tearDown() = stopKoin()

    private val context: Context = RuntimeEnvironment.getApplication()

    /**
     * Every test workout has sets of 3, 4 and 5 reps and a rest of 60.0; its status defaults to 0.
     */
    private fun workout(week: Int, day: Int, status: Int = 0) =
        Workout(status, week, day, "3,4,5", "", "award_w${week}d$day", "Award", "0", 60.0, 0)

    /** Two weeks of three days, week 1 day 1 unlocked, as the splash inserts them. */
    private fun programme(): WorkoutRepositoryRoom {
        val repository = WorkoutRepositoryRoom(context)
        val rows = ArrayList<Workout>()
        // Only week 1 day 1 starts with status 1; the other five rows start at 0.
        for (week in 1..2) for (day in 1..3) rows.add(workout(week, day, if (week == 1 && day == 1) 1 else 0))
        repository.insertWorkouts(rows)
        return repository
    }

    /**
     * Reads the rows again on each call, so asserts see the current state; a missing row throws.
     */
    private fun WorkoutRepository.at(week: Int, day: Int) = getAllWorkouts().first { it.week == week && it.day == day }

    @Test
    fun finishingAWorkoutMarksItDoneAndUnlocksTheNextOne() = offMain {
        val repository = programme()
        // Taken before finishing, so the stored done date, a millisecond string, cannot be earlier
        // than it.
        val before = System.currentTimeMillis()

        repository.workoutFinished(repository.at(1, 1).id)
        assertEquals(2, repository.at(1, 1).status)
        assertTrue(repository.at(1, 1).doneDate.toLong() >= before)
        assertEquals(1, repository.at(1, 2).status)

        // the last day of a week unlocks day 1 of the next week
        repository.workoutFinished(repository.at(1, 3).id)
        assertEquals(1, repository.at(2, 1).status)

        // after the last week there is nothing left to unlock
        val others = repository.getAllWorkouts().filter { it.week != 2 || it.day != 3 }
        repository.workoutFinished(repository.at(2, 3).id)
        assertEquals(2, repository.at(2, 3).status)
        assertEquals(others, repository.getAllWorkouts().filter { it.week != 2 || it.day != 3 })
    }

    @Test
    fun markingEarlierWorkoutsDoneKeepsTheDatesOfThoseAlreadyDone() = offMain {
        val repository = programme()
        repository.updateStatusAndDate(repository.at(1, 1).id, 2)
        val firstDate = repository.at(1, 1).doneDate
        // A pause, so that a rewritten date would differ from the first one.
        Thread.sleep(5)

        // Every workout before week 2 day 2 becomes done, that day and later ones stay at 0, and
        // week 1 day 1 keeps its earlier date.
        repository.updatePreviousWorkoutsStatus(2, 2, 2)

        assertEquals(firstDate, repository.at(1, 1).doneDate)
        for ((week, day) in listOf(1 to 2, 1 to 3, 2 to 1)) {
            assertEquals(2, repository.at(week, day).status)
            assertTrue(repository.at(week, day).doneDate.isNotEmpty())
        }
        assertEquals(0, repository.at(2, 2).status)
        assertEquals(0, repository.at(2, 3).status)
    }

    @Test
    fun resetPutsEveryWorkoutBackAndUnlocksTheFirst() = offMain {
        val repository = programme()
        repository.workoutFinished(repository.at(1, 1).id)
        // Status 3 on a later row checks that reset also clears statuses other than done.
        repository.updateStatusAndDate(repository.at(2, 2).id, 3)

        repository.resetProgress()

        val rows = repository.getAllWorkouts()
        assertEquals(1, repository.at(1, 1).status)
        assertTrue(rows.filter { it.week != 1 || it.day != 1 }.all { it.status == 0 && it.doneDate.isEmpty() })
    }

    @Test
    fun finishedWorkoutsStreamEmitsAgainAfterAChange() = offMain {
        val repository = programme()
        // Subscribes a test observer that records each list the stream emits.
        val observer = repository.getFinishedWorkouts().test()
        observer.awaitCount(1, {}, 5000)
        assertEquals(0, observer.values()[0].size)

        repository.workoutFinished(repository.at(1, 1).id)
        // The write makes the stream emit again within five seconds, this time holding the
        // finished week 1 day 1.
        observer.awaitCount(2, {}, 5000)
        assertEquals(listOf(1), observer.values().last().map { it.day })
        observer.dispose()
    }

    @Test
    fun oldRowsAreFoundAndReadForMigration() = offMain {
        // a version 1 database that holds only the legacy table
        val file = context.getDatabasePath("DB_EXERCISE")
        file.parentFile!!.mkdirs()
        SQLiteDatabase.openOrCreateDatabase(file, null).use { db ->
            db.execSQL("CREATE TABLE IF NOT EXISTS `workout_old` (`status` INTEGER, `week` INTEGER, `day` INTEGER, `interval` TEXT NOT NULL, `doneDate` TEXT NOT NULL, `award` TEXT NOT NULL, `achievedAwardName` TEXT NOT NULL, `appType` TEXT NOT NULL, `restValue` INTEGER, `isUnlocked` INTEGER, `id` INTEGER PRIMARY KEY AUTOINCREMENT)")
            db.execSQL("INSERT INTO workout_old (status, week, day, interval, doneDate, award, achievedAwardName, appType, restValue, isUnlocked) VALUES (2, 1, 1, '2,3', '1600000000000', 'award_w1d1', 'Starter', '0', 60, 1)")
            // Marks the file as schema version 1 before the repository first opens it.
            db.version = 1
        }

        val repository = WorkoutRepositoryRoom(context)

        // The legacy row stays in workout_old while the workouts table starts empty.
        assertTrue(repository.workoutsTableIsEmpty())
        assertTrue(repository.existsOldData())
        val old = repository.getAllOldWorkouts().single()
        assertEquals(listOf<Any?>(2, 1, 1, "2,3", "1600000000000", "Starter", 60, 1),
            listOf(old.status, old.week, old.day, old.interval, old.doneDate, old.achievedAwardName, old.restValue, old.isUnlocked))
    }

    @Test
    fun aNewDatabaseIsEmptyAndHasNoOldData() = offMain {
        val repository = WorkoutRepositoryRoom(context)
        assertTrue(repository.workoutsTableIsEmpty())
        assertFalse(repository.existsOldData())
    }

    /** Room refuses queries on the main thread, as the app's screens run them on Dispatchers.IO. */
    private fun offMain(block: () -> Unit) {
        var failure: Throwable? = null
        // Runs the block on a new thread and waits for it. A failure there is caught and rethrown
        // here, since an uncaught one on that thread would not fail the test.
        Thread { try { block() } catch (t: Throwable) { failure = t } }.apply { start(); join() }
        failure?.let { throw it }
    }
}
