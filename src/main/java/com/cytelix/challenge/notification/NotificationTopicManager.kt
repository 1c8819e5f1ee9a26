/*
 * Wraps the FirebaseMessaging topic calls for the two Android topics in the list.
 */
package com.cytelix.challenge.notification

import com.google.firebase.messaging.FirebaseMessaging

/**
 * Keeps the device on one push topic at a time: subscribed users or new users.
 */
object NotificationTopicManager {
    private val topics = listOf("subscribed_user_topic_android", "new_user_topic_android")

    fun subscribeToTopic(topic: String) {
        val messaging = FirebaseMessaging.getInstance()
        // Every listed topic other than the new one is left first, so passing a name outside the
        // list leaves both listed topics and then joins that name.
        topics.filter { it != topic }.forEach { messaging.unsubscribeFromTopic(it) }
        messaging.subscribeToTopic(topic)
    }
}
