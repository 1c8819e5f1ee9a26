/*
 * Declares the reminder screen's contract: View shows the alarm switch, weekday list, hour and
 * minute lists, scroll positions and AM/PM choice, while Presenter loads and changes them. No
 * Presenter method returns a value, so its results can reach the screen only through side effects
 * such as View calls.
 */
package com.cytelix.challenge.reminder.presentation

import com.cytelix.challenge.mvp.BasePresenter
import com.cytelix.challenge.mvp.BaseView
import com.cytelix.challenge.reminder.entities.DayOfWeek
import com.cytelix.challenge.reminder.entities.DayTime
import com.cytelix.challenge.reminder.entities.Time

class ReminderContract {
    interface View: BaseView {
        fun setReminderStatus(isAllowed: Boolean)
        fun showDaysOfWeek(days: List<DayOfWeek>)
        fun showHours(hours: List<Time>)
        fun showMinutes(minutes: List<Time>)
        fun showSelectedHour(position: Int)
        fun showSelectedMinute(position: Int)
        fun showSelectedDayTime(dayTime: DayTime)
    }

    abstract class Presenter(view: View?) : BasePresenter<View>(view) {
        abstract fun initData()
        abstract fun getReminderStatus()
        abstract fun getDaysOfWeek()
        abstract fun getHours()
        abstract fun getMinutes()
        abstract fun getSelectedHourPosition()
        abstract fun getSelectedMinutePosition()
        abstract fun getSelectedDayTime()
        abstract fun updateReminderStatus(isAllowed: Boolean)
        abstract fun updateSelectedDayTime(dayTime: DayTime)
        /**
         * AM/PM is not a parameter here; it reaches the presenter separately through
         * updateSelectedDayTime.
         */
        abstract fun createReminder(days: List<DayOfWeek>, selectedHour: Time, selectedMinute: Time)
    }
}
