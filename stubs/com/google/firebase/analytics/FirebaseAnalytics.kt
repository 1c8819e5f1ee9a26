// Stand-in for Firebase Analytics (not served here): nothing is sent; while collection is on,
// logged events are kept in memory, in order, so a test can read them.
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle

class FirebaseAnalytics private constructor() {
    var collectionEnabled = true
        private set

    /** (event name, parameters) of each event logged while collection was on. */
    val loggedEvents: MutableList<Pair<String, Bundle?>> = mutableListOf()

    fun setAnalyticsCollectionEnabled(enabled: Boolean) {
        // Kept only in memory; Firebase persists this setting across app sessions.
        collectionEnabled = enabled
    }

    fun logEvent(name: String, params: Bundle?) {
        if (collectionEnabled) loggedEvents.add(name to params)
    }

    companion object {
        private val instance = FirebaseAnalytics()

        @JvmStatic
        fun getInstance(context: Context): FirebaseAnalytics = instance
    }
}
