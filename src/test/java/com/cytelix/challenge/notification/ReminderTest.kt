/*
 * Checks that a reminder saved through ReminderPresenter becomes real alarms, using Robolectric's
 * shadow AlarmManager and NotificationManager. It sets one alarm per chosen weekday at the chosen
 * time. Turning the reminder off clears every alarm. Feeding one alarm's intent into
 * ReminderReceiver posts the notification and leaves the alarms in place. The presenter gets a
 * do-nothing View built as a dynamic proxy. Each test calls saveReminder before reading the
 * alarms.
 */
package com.cytelix.challenge.notification

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import com.cytelix.challenge.reminder.data.DefaultReminderDataSource
import com.cytelix.challenge.reminder.entities.DayTime
import com.cytelix.challenge.reminder.entities.Time
import com.cytelix.challenge.reminder.presentation.ReminderContract
import com.cytelix.challenge.reminder.presentation.ReminderPresenter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class ReminderTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

    /**
     * The proxy answers every View call with null. That works only while the presenter calls View
     * methods that return Unit or an object, because a null returned for a primitive return type
     * makes the proxy throw NullPointerException.
     */
    private val view = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ReminderContract.View::class.java)) { _, _, _ -> null }
        as ReminderContract.View

    @After
    fun tearDown() {
        // Koin's global context outlives the test, so it is stopped here to let the next test's
        // application start it again.
        stopKoin()
    }

    /** Monday, Wednesday and Friday at 7:30 PM, saved from the reminder screen's presenter. */
    private fun saveReminder() {
        val presenter = ReminderPresenter(view)
        presenter.updateReminderStatus(true)
        presenter.updateSelectedDayTime(DayTime.PM)
        // Time("7", 7) together with DayTime.PM is expected to give hour 19. The assertion on
        // HOUR_OF_DAY below checks exactly that.
        presenter.createReminder(DefaultReminderDataSource().getReminderDays(), Time("7", 7), Time("30", 30))
    }

    @Test
    fun savedReminderIsScheduledForItsDaysAndTime() {
        saveReminder()

        val alarms = shadowOf(alarmManager).scheduledAlarms
        val now = System.currentTimeMillis()
        // Each trigger time becomes a Calendar in the default time zone, so the weekday and hour
        // are read as local time.
        val times = alarms.map { Calendar.getInstance().apply { timeInMillis = it.triggerAtTime } }
        // The alarm order is not part of the contract, so the weekdays are sorted. MONDAY is 2,
        // WEDNESDAY is 4 and FRIDAY is 6, so a numeric sort gives this list.
        assertEquals(
            listOf(Calendar.MONDAY, Calendar.WEDNESDAY, Calendar.FRIDAY),
            times.map { it.get(Calendar.DAY_OF_WEEK) }.sorted()
        )
        times.forEach {
            assertEquals(19, it.get(Calendar.HOUR_OF_DAY))
            assertEquals(30, it.get(Calendar.MINUTE))
            // Every alarm must be the next occurrence of its day. It has to be later than now and
            // no more than 7 × 86,400,000 = 604,800,000 ms ahead.
            assertTrue(it.timeInMillis > now && it.timeInMillis <= now + 7 * AlarmManager.INTERVAL_DAY)
        }
        alarms.forEach {
            // Each alarm's PendingIntent must name ReminderReceiver explicitly as its component.
            assertEquals(ReminderReceiver::class.java.name, shadowOf(it.operation).savedIntent.component!!.className)
        }

        // turned off and saved again: no alarm is left
        ReminderPresenter(view).apply { updateReminderStatus(false) }
            .createReminder(DefaultReminderDataSource().getReminderDays(), Time("7", 7), Time("30", 30))
        // A new presenter saved with the status off has to cancel the alarms that the first
        // presenter set.
        assertTrue(shadowOf(alarmManager).scheduledAlarms.isEmpty())
    }

    @Test
    fun firedReminderPostsTheNotificationAndStaysScheduled() {
        saveReminder()
        // Any one of the three alarms will do, so the first one the shadow lists is taken.
        val alarm = shadowOf(alarmManager).scheduledAlarms.first()

        // onReceive is called directly with the alarm's own saved intent, as the system would
        // deliver it.
        ReminderReceiver().onReceive(context, shadowOf(alarm.operation).savedIntent)

        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // single() fails if no notification or more than one was posted.
        val notification = shadowOf(notificationManager).allNotifications.single()
        assertEquals("Pull-up Challenge", notification.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Time for your pull-up workout!", notification.extras.getString(Notification.EXTRA_TEXT))
        assertEquals(
            "com.cytelix.challenge.ui.splash.SplashActivity",
            shadowOf(notification.contentIntent).savedIntent.component!!.className
        )
        // Because onReceive was called by hand, the shadow still holds all three alarms. The
        // receiver must neither cancel nor add any.
        assertEquals(3, shadowOf(alarmManager).scheduledAlarms.size)
    }
}
