/*
 * Supplies reminder days by parsing the JSON list held in user settings, rather than building a
 * fixed schedule.
 */
package com.cytelix.challenge.reminder.data

import com.google.gson.reflect.TypeToken
import com.google.gson.Gson
import com.cytelix.challenge.reminder.entities.DayOfWeek

class CustomReminderDataSource : ReminderDataSource() {

    override fun getReminderDays(): List<DayOfWeek> {
        val reminderDays = userSettings.getReminderDays()
        // Null or empty stored text yields an empty list, so no day is selected.
        return if (!reminderDays.isNullOrEmpty()) {
            val gson = Gson()
            val listType = object : TypeToken<ArrayList<DayOfWeek?>?>() {}.type
            gson.fromJson(reminderDays, listType)
        } else listOf()
    }
}
