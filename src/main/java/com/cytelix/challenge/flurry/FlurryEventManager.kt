/*
 * Holds three event-name strings and init, session and logging methods; as shown, each method body
 * is empty, so the calls have no effect.
 */
package com.cytelix.challenge.flurry

import android.content.Context

object FlurryEventManager {
    val FLURRY_LOG_EVENT_SHOW_TIP_SCREEN = "android_show_tip_screen"
    val FLURRY_LOG_EVENT_TIP_SCREEN_ON = "android_tip_screen_on"
    val FLURRY_LOG_EVENT_TIP_SCREEN_OFF = "android_tip_screen_off"

    fun init(context: Context) {
    }

    fun startSession(context: Context) {
    }

    fun endSession(context: Context) {
    }

    fun logEvent(event: String) {
    }
}
