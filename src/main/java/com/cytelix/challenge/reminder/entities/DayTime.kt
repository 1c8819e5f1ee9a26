/*
 * AM or PM marker for a reminder time, with its text.
 */
package com.cytelix.challenge.reminder.entities

enum class DayTime(val value: String) {
    AM("AM"),
    PM("PM")
}
