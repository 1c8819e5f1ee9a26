/*
 * Reminder clock time kept as hour and minute strings plus AM/PM.
 */
package com.cytelix.challenge.reminder.entities

data class ReminderTime(
    val hour: String,
    val minute: String,
    val dayTime: DayTime
)
