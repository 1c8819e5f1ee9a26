/*
 * Drives the reminder settings screen. initData pushes the on/off state, the days, the hour and
 * minute lists and AM/PM to the view; the view asks for the selected positions later. Stored
 * values come from CustomReminderDataSource. The chosen AM/PM is held here until createReminder
 * writes the time and days and hands scheduling to ReminderManager, which reads them back from
 * storage.
 */
package com.cytelix.challenge.reminder.presentation

import com.cytelix.challenge.notification.ReminderManager
import com.cytelix.challenge.reminder.data.CustomReminderDataSource
import com.cytelix.challenge.reminder.data.DefaultReminderDataSource
import com.cytelix.challenge.reminder.entities.DayOfWeek
import com.cytelix.challenge.reminder.entities.DayTime
import com.cytelix.challenge.reminder.entities.ReminderTime
import com.cytelix.challenge.reminder.entities.Time
import com.google.gson.Gson
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ReminderPresenter(view: ReminderContract.View) : ReminderContract.Presenter(view), KoinComponent {

    private val reminderManager: ReminderManager by inject()
    private val reminderDataSource = CustomReminderDataSource()
    /**
     * Read from storage once, on first use, and then kept for the life of this presenter.
     */
    private val reminderTime by lazy { reminderDataSource.getReminderTime() }

    /**
     * Hours 1 to 12 (index 9 is "10"), minutes "00" to "59".
     */
    private val hours = (1..12).map { Time(it.toString(), it) }
    /**
     * Two-digit text, so minute 5 shows as "05"; a stored minute must have that form to be found
     * in this list.
     */
    private val minutes = (0..59).map { Time(String.format("%02d", it), it) }
    /**
     * Null until the user picks AM or PM; createReminder then falls back to the stored value.
     */
    private var dayTime: DayTime? = null

    /**
     * The selected hour and minute are asked for by the view once its lists are laid out.
     */
    override fun initData() {
        getReminderStatus()
        getDaysOfWeek()
        getHours()
        getMinutes()
        getSelectedDayTime()
    }

    override fun getReminderStatus() {
        view?.setReminderStatus(reminderDataSource.isReminderEnabled())
    }

    /**
     * With no days stored yet, the default week is offered, as the default time is.
     */
    override fun getDaysOfWeek() {
        view?.showDaysOfWeek(reminderDataSource.getReminderDays().ifEmpty { DefaultReminderDataSource().getReminderDays() })
    }

    override fun getHours() {
        view?.showHours(hours)
    }

    override fun getMinutes() {
        view?.showMinutes(minutes)
    }

    override fun getSelectedHourPosition() {
        // A stored hour missing from the list gives -1, which is raised to row 0; a stored "7"
        // gives row 6.
        view?.showSelectedHour(hours.indexOfFirst { it.showValue == reminderTime.hour }.coerceAtLeast(0))
    }

    override fun getSelectedMinutePosition() {
        view?.showSelectedMinute(minutes.indexOfFirst { it.showValue == reminderTime.minute }.coerceAtLeast(0))
    }

    override fun getSelectedDayTime() {
        view?.showSelectedDayTime(reminderTime.dayTime)
    }

    /**
     * This only stores the flag; the alarms follow it on the next createReminder.
     */
    override fun updateReminderStatus(isAllowed: Boolean) {
        reminderDataSource.setReminderStatus(isAllowed)
    }

    override fun updateSelectedDayTime(dayTime: DayTime) {
        this.dayTime = dayTime
    }

    /**
     * Stores the time and the days as JSON, then schedules the reminder from what was stored.
     */
    override fun createReminder(days: List<DayOfWeek>, selectedHour: Time, selectedMinute: Time) {
        val time = ReminderTime(selectedHour.showValue, selectedMinute.showValue, dayTime ?: reminderTime.dayTime)
        // Both writes come before scheduling because ReminderManager reads the time and days from
        // storage, not from these arguments.
        reminderDataSource.setReminderTime(Gson().toJson(time))
        reminderDataSource.setReminderDays(Gson().toJson(days))
        reminderManager.createReminder()
    }
}
