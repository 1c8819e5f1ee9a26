/*
 * Provides a fixed weekly schedule and can write it, with the base class's default time, into user
 * settings as the initial reminder. setDefaultReminder serializes both time and days with Gson,
 * stores them through the inherited setters, then enables the reminder.
 */
package com.cytelix.challenge.reminder.data

import com.google.gson.Gson
import com.cytelix.challenge.reminder.entities.DayOfWeek
import com.cytelix.challenge.reminder.entities.WeekDays

import java.util.ArrayList

class DefaultReminderDataSource : ReminderDataSource() {

    /**
     * Time and days are stored as JSON strings, the same form that getReminderTime and the custom
     * source parse back.
     */
    fun setDefaultReminder() {
        setReminderTime(Gson().toJson(DEFAULT_TIME))
        setReminderDays(Gson().toJson(getReminderDays()))
        setReminderStatus(true)
    }

    /**
     * Builds a new list on every call, ordered Sunday through Saturday.
     */
    override fun getReminderDays(): List<DayOfWeek> {
        val weekDays = ArrayList<DayOfWeek>()
        // Each initial is the first letter of the enum name, so SUNDAY gives "S"; active is true
        // only for Monday, Wednesday and Friday.
        weekDays.add(
            DayOfWeek(
                WeekDays.SUNDAY,
                WeekDays.SUNDAY.name.subSequence(0, 1).toString(),
                false
            )
        )
        weekDays.add(
            DayOfWeek(
                WeekDays.MONDAY,
                WeekDays.MONDAY.name.subSequence(0, 1).toString(),
                true
            )
        )
        weekDays.add(
            DayOfWeek(
                WeekDays.TUESDAY,
                WeekDays.TUESDAY.name.subSequence(0, 1).toString(),
                false
            )
        )
        weekDays.add(
            DayOfWeek(
                WeekDays.WEDNESDAY,
                WeekDays.WEDNESDAY.name.subSequence(0, 1).toString(),
                true
            )
        )
        weekDays.add(
            DayOfWeek(
                WeekDays.THURSDAY,
                WeekDays.THURSDAY.name.subSequence(0, 1).toString(),
                false
            )
        )
        weekDays.add(
            DayOfWeek(
                WeekDays.FRIDAY,
                WeekDays.FRIDAY.name.subSequence(0, 1).toString(),
                true
            )
        )
        weekDays.add(
            DayOfWeek(
                WeekDays.SATURDAY,
                WeekDays.SATURDAY.name.subSequence(0, 1).toString(),
                false
            )
        )
        return weekDays
    }
}
