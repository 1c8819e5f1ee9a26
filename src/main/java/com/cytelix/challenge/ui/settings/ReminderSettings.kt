package com.cytelix.challenge.ui.settings

interface ReminderSettings {

    /**
     * Read-only here; changes go through setReminderStatus.
     */
    val isReminderAllowed: Boolean

    fun setReminderStatus(value: Boolean)

    var reminderTime : String

    var reminderDays : String
}
