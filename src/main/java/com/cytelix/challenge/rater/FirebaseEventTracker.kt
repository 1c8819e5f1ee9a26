/*
 * Sends analytics events to Firebase only when the stored analytics consent equals the accepted
 * value, and logs each sent event through Timber. The category becomes the Firebase event name,
 * and a bundle carries one string entry keyed by the action.
 */
package com.cytelix.challenge.rater

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.cytelix.challenge.ui.consentmanagement.ConsentManagementAcceptType
import com.cytelix.challenge.ui.settings.UserSettings
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber

object FirebaseEventTracker : KoinComponent {

    const val CATEGORY_RATE_DIALOG = "category_rate_dialog"

    const val EVENT_FEEDBACK_ACTION = "app_feedback_action"
    const val EVENT_RATE_ACTION = "app_rate_action"

    private val userSettings by inject<UserSettings>()

    /**
     * The default label is a single space.
     */
    fun trackEvent(context: Context?, category: String, action: String, label: String = " ") {
        // A null context drops the event silently, because FirebaseAnalytics.getInstance needs
        // one.
        if (context == null) {
            return
        }

        if (userSettings.analyticsAcceptStatus == ConsentManagementAcceptType.ACCEPTED.value) {
            Timber.i("trackEvent() called with: context = [$context], category = [$category], action = [$action], label = [$label]")

            val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
            val bundle = Bundle()
            // Example: action app_rate_action with label "5" logs event category_rate_dialog with
            // the entry app_rate_action = "5".
            bundle.putString(action, label)
            firebaseAnalytics.logEvent(category, bundle)

            Timber.i("${action}-${label} : $category")
        }
    }

}
