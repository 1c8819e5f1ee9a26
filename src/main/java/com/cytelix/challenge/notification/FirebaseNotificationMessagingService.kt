/*
 * Receives Firebase Cloud Messaging callbacks and turns the body of an incoming notification
 * payload into a local system notification that opens SplashActivity. onMessageReceived checks
 * NotificationPermissionManager first, and then sendNotification builds the tap intent, the
 * channel and the notification.
 */
package com.cytelix.challenge.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.cytelix.challenge.R
import com.cytelix.challenge.ui.splash.SplashActivity

class FirebaseNotificationMessagingService : FirebaseMessagingService() {
    private val TAG = FirebaseNotificationMessagingService::class.java.canonicalName

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Log.i(TAG, "On message received")
        // Messages without a notification body, such as data-only ones, are ignored, as is every
        // message while the app's notifications are disabled.
        if (NotificationPermissionManager.isNotificationEnabled(this)) {
            remoteMessage.notification?.body?.let { sendNotification(it) }
        }
    }

    private fun sendNotification(messageBody: String) {
        Log.i(TAG, "Send received message notification")
        val intent = Intent(this, SplashActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // Android 12 and later reject a PendingIntent that has no mutability flag, so
        // FLAG_IMMUTABLE is added there; the two flags use distinct bits, so + gives the same
        // value as a bitwise or.
        val pendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.getActivity(
                this,
                0,
                intent,
                PendingIntent.FLAG_IMMUTABLE + PendingIntent.FLAG_ONE_SHOT
            )
        } else {
            PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT)
        }

        val channelId = getString(R.string.default_notification_channel_id)
        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

        val notificationBuilder =
            NotificationCompat.Builder(this, channelId)
                .setSmallIcon(R.drawable.app_icon)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(messageBody)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent)

        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Channels exist only from Android 8; creating a channel whose id already exists keeps
        // that single channel, so repeating this for each message adds no new channels.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                channelId,
                getString(R.string.app_name),
                NotificationManager.IMPORTANCE_DEFAULT
            )

            notificationManager.createNotificationChannel(channel)
        }
        // Because the id is fixed, each new notification replaces the previous one instead of
        // stacking beside it.
        notificationManager.notify(0 /* ID of notification */, notificationBuilder.build())
    }

    /**
     * The token is only logged here; it is neither stored nor sent.
     */
    override fun onNewToken(token: String) {
        Log.i(TAG, "NewToken received")
    }
}
