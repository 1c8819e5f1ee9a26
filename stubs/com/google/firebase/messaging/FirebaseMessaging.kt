// Stand-in for Firebase Cloud Messaging (not served here; push delivery is a host service that
// is not rebuilt): the registration token is made once per install and kept in
// SharedPreferences; topic subscriptions are kept in memory.
package com.google.firebase.messaging

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import java.util.UUID

class FirebaseMessaging private constructor() {
    private val topics = LinkedHashSet<String>()

    val subscribedTopics: Set<String>
        get() = synchronized(topics) { topics.toSet() }

    /** Fails when FirebaseApp.initializeApp has not been called. */
    val token: Task<String>
        get() {
            val context = FirebaseApp.instance?.applicationContext
                ?: return Tasks.forException(IllegalStateException("Default FirebaseApp is not initialized"))
            val prefs = context.getSharedPreferences("firebase_messaging", Context.MODE_PRIVATE)
            val token = prefs.getString("token", null)
                ?: UUID.randomUUID().toString().also { prefs.edit().putString("token", it).apply() }
            return Tasks.forResult(token)
        }

    fun subscribeToTopic(topic: String): Task<Void> {
        // Kept locally; Firebase registers the topic with its servers.
        synchronized(topics) { topics.add(topic) }
        return Tasks.forResult<Void>(null)
    }

    fun unsubscribeFromTopic(topic: String): Task<Void> {
        synchronized(topics) { topics.remove(topic) }
        return Tasks.forResult<Void>(null)
    }

    companion object {
        private val instance = FirebaseMessaging()

        @JvmStatic
        fun getInstance(): FirebaseMessaging = instance
    }
}
