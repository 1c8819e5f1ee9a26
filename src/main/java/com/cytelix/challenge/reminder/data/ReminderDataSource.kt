/*
 * Base for reminder data sources: wraps UserSettings, fetched lazily from Koin, to read and write
 * the reminder's enabled flag, time and days. Time is stored as Gson JSON and parsed back into
 * ReminderTime; subclasses decide where the day list comes from.
 */
package com.cytelix.challenge.reminder.data

import com.google.gson.reflect.TypeToken
import com.google.gson.Gson
import com.cytelix.challenge.reminder.entities.DayOfWeek
import com.cytelix.challenge.reminder.entities.DayTime
import com.cytelix.challenge.reminder.entities.ReminderTime
import com.cytelix.challenge.ui.settings.UserSettings

import org.koin.core.component.KoinComponent

abstract class ReminderDataSource : KoinComponent {

    /**
     * Resolved from Koin on first use, under a lock so concurrent first calls share one instance.
     */
    protected val userSettings: UserSettings by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get<UserSettings>()
    }

    fun isReminderEnabled(): Boolean {
        return userSettings.isReminderAllowed()
    }

    fun setReminderStatus(status: Boolean) {
        userSettings.setReminderStatus(status)
    }

    fun getReminderTime(): ReminderTime {
        val reminderTime = userSettings.getReminderTime()
        // Missing or empty stored text falls back to DEFAULT_TIME, which is 10:00 AM.
        return if (!reminderTime.isNullOrEmpty()) {
            val gson = Gson()
            val objectType = object : TypeToken<ReminderTime?>() {}.type
            gson.fromJson(reminderTime, objectType)
        } else DEFAULT_TIME
    }

    fun setReminderTime(time: String) {
        userSettings.setReminderTime(time)
    }

    fun setReminderDays(days: String) {
        userSettings.setReminderDays(days)
    }

    abstract fun getReminderDays(): List<DayOfWeek>

    protected val DEFAULT_TIME = ReminderTime("10", "00", DayTime.AM)
}
