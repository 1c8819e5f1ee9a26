/*
 * Room entity for one row of the workout table; its non-null columns and snake_case names must
 * match the table the 1-to-2 migration creates.
 */
package com.cytelix.challenge.database

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The default id of 0 lets Room generate the key on insert.
 */
@Entity(tableName = "workout")
data class Workout(
    val status: Int, val week: Int, val day: Int, val interval: String, @ColumnInfo(name = "done_date") val doneDate: String, val award: String,
    @ColumnInfo(name = "achieved_award_name") val achievedAwardName: String, @ColumnInfo(name = "app_type") val appType: String,
    @ColumnInfo(name = "rest_value") val restValue: Double, @ColumnInfo(name = "is_unlocked") val isUnlocked: Int,
    @PrimaryKey(autoGenerate = true) val id: Int = 0)
