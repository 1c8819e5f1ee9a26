package com.cytelix.challenge.database

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Data class do exercício que está armazenado no sqlite antes da adopção do Room como cache
 * e que será utilizada para migrar os dados para o Room.
 */
@Entity(tableName = "workout_old")
data class Exercise(
    val status: Int?,
    val week: Int?,
    val day: Int?,
    val interval: String,
    val doneDate: String,
    val award: String,
    val achievedAwardName: String,
    val appType: String,
    val restValue: Int?,
    val isUnlocked: Int?,
    @PrimaryKey(autoGenerate = true)
    val id: Int?)
