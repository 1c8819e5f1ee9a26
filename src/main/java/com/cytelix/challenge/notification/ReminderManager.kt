/*
 * Schedules the workout reminder as one-shot AlarmManager alarms, built from what
 * CustomReminderDataSource has stored. Each active day gets its own alarm, and that alarm's
 * PendingIntent is keyed by the day's ordinal, so one day's alarm never overwrites another's.
 * createReminder can be called any number of times, because it first cancels all seven keys and
 * then rebuilds the alarms from storage.
 */
package com.cytelix.challenge.notification

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.cytelix.challenge.reminder.data.CustomReminderDataSource
import com.cytelix.challenge.reminder.entities.DayTime
import com.cytelix.challenge.reminder.entities.ReminderTime
import com.cytelix.challenge.reminder.entities.WeekDays
import java.util.Calendar

/**
 * Keeps one alarm per chosen day, set for that day's next reminder time. ReminderReceiver posts
 * the notification when an alarm fires and calls createReminder again for the next one.
 */
class ReminderManager(private val context: Context) {

    private val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

    /**
     * Cancels every reminder alarm, then sets one for each active day when the reminder is on.
     */
    fun createReminder() {
        // All seven days are cancelled, not only the inactive ones, so a day switched off or a
        // changed time leaves no stale alarm behind.
        WeekDays.values().forEach { alarmManager.cancel(pendingIntent(it)) }
        val dataSource = CustomReminderDataSource()
        if (!dataSource.isReminderEnabled()) return
        val time = dataSource.getReminderTime()
        dataSource.getReminderDays().filter { it.active }.forEach {
            alarmManager.set(AlarmManager.RTC_WAKEUP, nextTime(it.title, time), pendingIntent(it.title))
        }
    }

    /**
     * The request code is the day's ordinal and the intent is the same for every day;
     * FLAG_UPDATE_CURRENT reuses an existing entry, which lets cancel find the one that was set
     * earlier.
     */
    private fun pendingIntent(day: WeekDays): PendingIntent =
        PendingIntent.getBroadcast(
            context,
            day.ordinal,
            Intent(context, ReminderReceiver::class.java),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

    /**
     * The next moment after now that falls on day at the 12-hour time (12 AM is midnight).
     */
    private fun nextTime(day: WeekDays, time: ReminderTime): Long {
        // The fields are set on today's calendar; for example, 7 PM gives 7 % 12 + 12 = 19, and 12
        // AM gives 12 % 12 + 0 = 0.
        val calendar = Calendar.getInstance().apply {
            set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY + day.ordinal)
            set(Calendar.HOUR_OF_DAY, time.hour.toInt() % 12 + if (time.dayTime == DayTime.PM) 12 else 0)
            set(Calendar.MINUTE, time.minute.toInt())
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        // Setting DAY_OF_WEEK stays within the current week, so a time that is already past, or is
        // exactly now, moves on by seven days.
        if (calendar.timeInMillis <= System.currentTimeMillis()) calendar.add(Calendar.WEEK_OF_YEAR, 1)
        return calendar.timeInMillis
    }
}
