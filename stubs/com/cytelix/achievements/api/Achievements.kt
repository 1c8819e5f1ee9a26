// Stand-in for the maker's achievements library com.cytelix.achievements (not served): records
// achievements on the device (SharedPreferences, one per workout id; no remote store) and shows
// them on a plain screen (AchievementsActivity) to subscribers; others get the app's paywall.
package com.cytelix.achievements.api

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import com.cytelix.achievements.domain.entities.challenge.ChallengeWorkout
import com.cytelix.achievements.ui.AchievementsActivity
import org.json.JSONObject

interface AchievementsListener<T> {
    fun onSuccess(response: T)
    fun onFailure(error: Throwable)
}

object Achievements {
    private const val SUBSCRIPTION_REQUEST_CODE = 7301
    private const val KEY_PREFIX = "achievement_"
    private const val KEY_INITIAL_SYNC_DONE = "initial_sync_done"

    lateinit var config: Config
        private set
    private lateinit var prefs: SharedPreferences

    /** The Google account's ID token while logged in (set by setupGoogleLogin). */
    var googleIdToken: String? = null
        private set

    fun init(context: Context, config: Config) {
        this.config = config
        prefs = context.applicationContext.getSharedPreferences("achievements", Context.MODE_PRIVATE)
    }

    fun setupGoogleLogin(idToken: String) {
        googleIdToken = idToken
    }

    fun googleLogout() {
        googleIdToken = null
    }

    /** Records [workout], replacing an earlier record of the same workout id. */
    fun createAchievement(workout: ChallengeWorkout, listener: AchievementsListener<Boolean>) {
        try {
            record(workout)
            listener.onSuccess(true)
        } catch (e: Exception) {
            listener.onFailure(e)
        }
    }

    /** Subscribers see the achievements screen; others get the client's promo (paywall) screen. */
    fun openAchievements(activity: Activity) {
        val client = config.client
        if (client.hasSubscription()) {
            activity.startActivity(Intent(activity, AchievementsActivity::class.java))
        } else {
            client.syncSubscription { subscribed ->
                if (subscribed) activity.startActivity(Intent(activity, AchievementsActivity::class.java))
                else client.showPromoScreen(activity, SUBSCRIPTION_REQUEST_CODE)
            }
        }
    }

    /**
     * The recorded achievements in the order they were recorded. With the initial sync on, the
     * first call records the client's achievements first. Reads the app's data: call off the main
     * thread.
     */
    fun getAchievements(): List<ChallengeWorkout> {
        if (config.initialSyncEnabled && !prefs.getBoolean(KEY_INITIAL_SYNC_DONE, false)) {
            config.client.fetchAchievements().filterIsInstance<ChallengeWorkout>().forEach { record(it) }
            prefs.edit().putBoolean(KEY_INITIAL_SYNC_DONE, true).apply()
        }
        return prefs.all.filterKeys { it.startsWith(KEY_PREFIX) }.values
            .map { JSONObject(it as String) }
            .map {
                ChallengeWorkout(
                    AppSource.valueOf(it.getString("appSource")), it.getInt("workoutId"),
                    it.getLong("doneDate"), it.getLong("createdDate"), it.getInt("week"),
                    it.getInt("day"), it.getInt("amount"), it.getString("exerciseName")
                )
            }
            .sortedBy { it.createdDate }
    }

    private fun record(workout: ChallengeWorkout) {
        val json = JSONObject()
            .put("appSource", workout.appSource.name).put("workoutId", workout.workoutId)
            .put("doneDate", workout.doneDate).put("createdDate", workout.createdDate)
            .put("week", workout.week).put("day", workout.day).put("amount", workout.amount)
            .put("exerciseName", workout.exerciseName)
        prefs.edit().putString(KEY_PREFIX + workout.workoutId, json.toString()).apply()
    }
}
