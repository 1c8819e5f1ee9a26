/*
 * A process-wide holder that relays navigation signals through a LiveData and hands over a
 * just-finished workout once. The signals are the two negative constants. onWorkoutFinished stores
 * a workout until the next getFinishedWorkout call takes it.
 */
package com.cytelix.challenge.rater

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.cytelix.challenge.database.Workout

object RateNavigationStateManager {

    private val _rateNavigationState: MutableLiveData<Int> = MutableLiveData()
    val rateNavigationState: LiveData<Int> = _rateNavigationState

    const val FRAGMENT_CHANGED = -1
    const val MENU_CLOSED = -2

    private var finishedWorkout: Workout? = null

    /**
     * The copy is taken before the field is cleared, so a second call returns null until
     * onWorkoutFinished runs again.
     */
    fun getFinishedWorkout() = finishedWorkout?.copy().also {
        // Reset this in order not to be reused.
        finishedWorkout = null
    }

    fun onFragmentChanged() {
        // postValue delivers later on the main thread, so it may be called from any thread. Posts
        // made close together may collapse into the last one.
        _rateNavigationState.postValue(FRAGMENT_CHANGED)
    }

    fun onMenuClosed() {
        _rateNavigationState.postValue(MENU_CLOSED)
    }

    fun onWorkoutFinished(workout: Workout) {
        finishedWorkout = workout
    }
}
