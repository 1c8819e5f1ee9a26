/*
 * Holds one weekday, its display initial and a mutable selected flag.
 */
package com.cytelix.challenge.reminder.entities

data class DayOfWeek(
    val title: WeekDays,
    val initial: String,
    var active: Boolean
)
