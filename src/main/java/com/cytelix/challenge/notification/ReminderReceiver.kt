/*
 * Handles the broadcast from the reminder alarms. It builds a tap intent, makes sure the reminder
 * channel exists and posts a single notification. Each alarm is set once and does not repeat, so
 * without the createReminder call at the end no later reminder would follow this one.
 */
package com.cytelix.challenge.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import com.cytelix.challenge.R
import com.cytelix.challenge.ui.splash.SplashActivity

/**
 * Fired by ReminderManager's alarms: posts the workout reminder, then sets the next alarm.
 */
class ReminderReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        // The tap opens SplashActivity in a new task, and CLEAR_TOP drops any screens above an
        // existing SplashActivity.
        val openApp = Intent(context, SplashActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        val pendingIntent = PendingIntent.getActivity(
            context, 0, openApp, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val channelId = context.getString(R.string.reminder_notification_channel_id)
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Channels exist only from Android O onward; creating one again with the same id does not
        // add a second channel, which is why this can run on every alarm.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(
                NotificationChannel(
                    channelId,
                    context.getString(R.string.reminder_notification_channel_name),
                    NotificationManager.IMPORTANCE_DEFAULT
                )
            )
        }
        val notification = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(R.drawable.app_icon)
            .setContentTitle(context.getString(R.string.app_name))
            .setContentText(context.getString(R.string.reminder_notification_text))
            .setAutoCancel(true)
            .setContentIntent(pendingIntent)
            .build()
        // The fixed id means a newer reminder replaces one that is still shown instead of stacking
        // beside it.
        notificationManager.notify(REMINDER_NOTIFICATION_ID, notification)

        ReminderManager(context).createReminder()
    }

    companion object {
        private const val REMINDER_NOTIFICATION_ID = 1
    }
}
