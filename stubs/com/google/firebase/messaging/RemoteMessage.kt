// Stand-in for Firebase Cloud Messaging's RemoteMessage (not served here): built from the
// message data as a Bundle; the notification part is read from the FCM keys
// "gcm.notification.body" (and any other "gcm.notification." key).
package com.google.firebase.messaging

import android.os.Bundle

class RemoteMessage(private val data: Bundle) {
    class Notification internal constructor(val body: String?)

    val notification: Notification?
        get() = if (data.keySet().any { it.startsWith("gcm.notification.") })
            Notification(data.getString("gcm.notification.body"))
        else null
}
