/*
 * Room database at schema version 2, exposing one DAO over the workout and legacy workout_old
 * tables.
 */
package com.cytelix.challenge.database

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(entities = [Workout::class, Exercise::class], version = 2)
abstract class WorkoutDatabase: RoomDatabase() {
    abstract fun workoutDao(): WorkoutDao
}
