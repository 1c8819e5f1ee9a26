/*
 * Adapts this app's stored workouts and subscription state to the achievement library's client
 * contract. Both the achievement list and the program size read all workouts from the
 * Koin-injected repository through fetchAllAchievements. Subscription checks, restores and the
 * promo screen go through the app's subscription classes.
 */
package com.cytelix.challenge.achievements.client

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.google.firebase.auth.FirebaseAuth
import com.cytelix.achievements.api.BaseAchievementClient
import com.cytelix.achievements.domain.entities.challenge.ChallengeWorkout
import com.cytelix.challenge.database.Workout
import com.cytelix.challenge.database.WorkoutRepository
import com.cytelix.challenge.notification.NotificationTopicManager
import com.cytelix.challenge.ui.settings.UserSettings
import com.cytelix.challenge.ui.subscription.AppSubscriptionStateProvider
import com.cytelix.challenge.ui.subscription.SubscriptionActivity
import com.cytelix.challenge.ui.subscription.SubscriptionState
import com.cytelix.challenge.util.AppConfig
import com.cytelix.subscription.SubscriptionManager
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ChallengeAchievementClient : BaseAchievementClient<ChallengeWorkout>(), KoinComponent {
    override fun fetchAchievements(): List<ChallengeWorkout> {
        // Only rows with a non-blank doneDate and a status of completed or replayed are converted,
        // and the rest are dropped.
        return fetchAllAchievements()
            .filter { it.doneDate.isNotBlank() && (it.status == AppConfig.WORKOUT_COMPLETED || it.status == AppConfig.WORKOUT_REPLAYED) }
            .map { AchievementParser.parse(it) }
    }

    /**
     * Counts every stored workout, including unfinished ones, unlike fetchAchievements.
     */
    override fun getProgramSize(): Int = fetchAllAchievements().size

    override fun syncSubscription(completedListener: (subscribed: Boolean) -> Unit) {
        val context: Context by inject()
        // Restore uses the signed-in user's id, or null when no one is signed in. The callback
        // receives the restored list.
        SubscriptionManager.restoreSubs(context, FirebaseAuth.getInstance().currentUser?.uid) {
            val userSettings: UserSettings by inject()
            // The shared subscription state is updated before the listener runs.
            AppSubscriptionStateProvider.updateState(
                SubscriptionState(it.isNotEmpty())
            )
            completedListener(it.isNotEmpty())
            // A non-empty result subscribes the device to the subscribed-user topic, and an empty
            // one to the new-user topic.
            if (it.isNotEmpty()) {
                NotificationTopicManager.subscribeToTopic("subscribed_user_topic_android")
            } else {
                NotificationTopicManager.subscribeToTopic("new_user_topic_android")
            }
        }
    }

    override fun hasSubscription(): Boolean =
        AppSubscriptionStateProvider.hasSubscription()

    override fun showPromoScreen(activity: Activity?, subscriptionRequestCode: Int) {
        activity?.startActivityForResult(
            Intent(activity, SubscriptionActivity::class.java),
            subscriptionRequestCode
        )
    }

    private fun fetchAllAchievements(): List<Workout> {
        val workoutRepository: WorkoutRepository by inject()
        return workoutRepository.getAllWorkouts()
    }
}
