/*
 * Holds shared integer codes for workout statuses and exercise step types, plus fixed URLs; both
 * code groups reuse the same small numbers, so compare each only within its group.
 */
package com.cytelix.challenge.util

object AppConfig {
    /**
     * Warm-up and workout statuses
     */
    const val WARM_UP = 300
    const val WORKOUT_INCOMPLETE = 0
    const val WORKOUT_CURRENT = 1
    const val WORKOUT_COMPLETED = 2
    const val WORKOUT_REPLAYED = 3
    /**
     * Rest and sets
     */
    const val EXERCISE_SET = 0
    const val EXERCISE_REST = 1
    const val EXERCISE_WARM_UP = 2

    const val APP_TYPE_PUSHUPS = "0"

    object URL {
        const val PRIVACY_POLICY_URL = "https://www.appvendor.example/privacy-policy/"
        const val TERMS_OF_SERVICE_URL = "https://www.appvendor.example/terms-of-service/"
    }

}
