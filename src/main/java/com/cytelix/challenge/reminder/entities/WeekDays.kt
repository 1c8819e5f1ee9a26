/*
 * The ordinals feed alarm request codes and Calendar.SUNDAY offsets, so the order of the constants
 * matters.
 */
package com.cytelix.challenge.reminder.entities

/**
 * Sunday first, as the reminder screen lists the days.
 */
enum class WeekDays {
    SUNDAY,
    MONDAY,
    TUESDAY,
    WEDNESDAY,
    THURSDAY,
    FRIDAY,
    SATURDAY
}
