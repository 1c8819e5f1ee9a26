// Stand-in for the maker's rate-me library com.cytelix.rateme (not served): rate cases made of
// app events; a case's dialog shows once all of its events have happened, at most once per case.
// State is kept in SharedPreferences.
package com.cytelix.rateme

import android.content.Context
import android.content.SharedPreferences
import androidx.fragment.app.FragmentActivity
import com.cytelix.rateme.dialog.RateMeDialogFragment

/** An app event; events are matched with equals. */
interface RateEvent

/**
 * [showAfterAnswer]: the case shows even after the user has answered an earlier rate dialog with
 * rate or feedback (inferred from its one use: the case for finishing the programme's last workout).
 */
class RateCase(val id: String, val events: List<RateEvent>, val showAfterAnswer: Boolean = false)

interface AppRaterActionsInterceptor {
    fun onRateTriggered()
    fun onFeedbackTriggered()
}

/** Passes the dialog's rate and feedback actions on to every interceptor added. */
object AppRaterActionsInterceptorProxy : AppRaterActionsInterceptor {
    private val interceptors = mutableListOf<AppRaterActionsInterceptor>()

    fun addInterceptor(interceptor: AppRaterActionsInterceptor) {
        interceptors.add(interceptor)
    }

    override fun onRateTriggered() = interceptors.forEach { it.onRateTriggered() }

    override fun onFeedbackTriggered() = interceptors.forEach { it.onFeedbackTriggered() }
}

object AppRater {
    private const val KEY_ANSWERED = "answered"
    private var prefs: SharedPreferences? = null
    private var rateCases: List<RateCase> = emptyList()
    private var dialogFactory: (() -> RateMeDialogFragment)? = null
    private val eventsBeforeInit = mutableListOf<RateEvent>()

    fun init(context: Context, rateCases: List<RateCase>, dialogFactory: () -> RateMeDialogFragment) {
        prefs = context.getSharedPreferences("rate_me", Context.MODE_PRIVATE)
        this.rateCases = rateCases
        this.dialogFactory = dialogFactory
        eventsBeforeInit.forEach { record(it) }
        eventsBeforeInit.clear()
    }

    /**
     * Records [event]; if that completes a case that has not shown yet, shows the dialog on
     * [activity]. Events sent before init are recorded at init.
     */
    fun sendEvent(activity: FragmentActivity, event: RateEvent) {
        val prefs = prefs ?: run {
            eventsBeforeInit.add(event)
            return
        }
        record(event)
        val answered = prefs.getBoolean(KEY_ANSWERED, false)
        val case = rateCases.firstOrNull { case ->
            !prefs.getBoolean("shown_${case.id}", false) && (!answered || case.showAfterAnswer) &&
                    case.events.indices.all { prefs.getBoolean("event_${case.id}_$it", false) }
        } ?: return
        val fragmentManager = activity.supportFragmentManager
        if (fragmentManager.isStateSaved) return
        prefs.edit().putBoolean("shown_${case.id}", true).apply()
        dialogFactory?.invoke()?.show(fragmentManager, "rate_me")
    }

    internal fun onAnswered() {
        prefs?.edit()?.putBoolean(KEY_ANSWERED, true)?.apply()
    }

    private fun record(event: RateEvent) {
        val editor = prefs?.edit() ?: return
        rateCases.forEach { case ->
            case.events.forEachIndexed { i, e -> if (e == event) editor.putBoolean("event_${case.id}_$i", true) }
        }
        editor.apply()
    }
}
