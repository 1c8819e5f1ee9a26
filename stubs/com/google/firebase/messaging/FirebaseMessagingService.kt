// Stand-in for Firebase Cloud Messaging's service (not served here): a message arrives as an
// Intent whose extras are the message data (see RemoteMessage), started on the service
// (manifest intent-filter action com.google.firebase.MESSAGING_EVENT), and goes to
// onMessageReceived.
package com.google.firebase.messaging

import android.app.Service
import android.content.Intent
import android.os.IBinder

open class FirebaseMessagingService : Service() {
    open fun onMessageReceived(remoteMessage: RemoteMessage) {}

    /**
     * Never called here; Firebase calls it for each new token.
     */
    open fun onNewToken(token: String) {}

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        intent?.extras?.let { onMessageReceived(RemoteMessage(it)) }
        stopSelf(startId)
        return START_NOT_STICKY
    }

    override fun onBind(intent: Intent?): IBinder? = null
}
