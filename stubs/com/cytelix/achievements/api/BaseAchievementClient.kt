// Stand-in for the maker's achievements library com.cytelix.achievements (not served): what the
// app supplies to the library (implemented by ChallengeAchievementClient).
package com.cytelix.achievements.api

import android.app.Activity

abstract class BaseAchievementClient<T> {
    /** The app's achievements so far; read by the initial sync. */
    abstract fun fetchAchievements(): List<T>

    /** How many achievements the programme has in all (the achievements screen's progress). */
    abstract fun getProgramSize(): Int

    /** Refreshes the subscription from the store and reports whether there is one. */
    abstract fun syncSubscription(completedListener: (subscribed: Boolean) -> Unit)

    abstract fun hasSubscription(): Boolean

    /** Opens the app's paywall; its result comes back under [subscriptionRequestCode]. */
    abstract fun showPromoScreen(activity: Activity?, subscriptionRequestCode: Int)
}
