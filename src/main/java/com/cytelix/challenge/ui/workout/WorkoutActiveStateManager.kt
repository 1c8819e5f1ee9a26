/*
 * Holds app-wide workout state in two LiveData streams: the id of the workout in progress and a
 * pending close action. Negative sentinels mark the states: -1 means none, -2 means a close was
 * requested and -3 means it was confirmed. Closing takes two steps: requestCloseWorkout posts the
 * request, and confirmCloseWorkout upgrades it only while the request is the current value. Every
 * update goes through postValue, so observers see changes later on the main thread.
 */
package com.cytelix.challenge.ui.workout

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

object WorkoutActiveStateManager{

    fun getWorkoutActiveLiveData(): LiveData<Int> {
        return mutableWorkoutActiveLiveData
    }

    fun getWorkoutActiveId(): Int? {
        val value = mutableWorkoutActiveLiveData.value ?: return null
        // Treats every negative value as "no workout", so the action sentinels can never be
        // returned as an id.
        if(value == INVALID_STATE || value < 0) return null
        return value
    }

    fun getWorkoutActiveActionLiveData(): LiveData<Int> {
        return mutableWorkoutActiveActionLiveData
    }

    fun isWorkoutActive(): Boolean {
        return mutableWorkoutActiveLiveData.value != null
                && mutableWorkoutActiveLiveData.value != INVALID_STATE
    }

    //region MutableLiveData
    private val mutableWorkoutActiveLiveData =
        MutableLiveData(INVALID_STATE)

    private val mutableWorkoutActiveActionLiveData = MutableLiveData(INVALID_STATE)

    //endregion

    //region UpdateLiveData
    fun setWorkoutActiveState(workoutId: Int) {
        mutableWorkoutActiveLiveData.postValue(workoutId)
    }

    fun resetWorkoutActiveState() {
        setWorkoutActiveState(INVALID_STATE)
    }

    fun resetWorkoutActiveActionState() {
        mutableWorkoutActiveActionLiveData.postValue(INVALID_STATE)
    }

    fun requestCloseWorkout(){
        mutableWorkoutActiveActionLiveData.postValue(REQUEST_CLOSE_WORKOUT)
    }

    fun confirmCloseWorkout(){
        // postValue is applied later on the main thread, so this reads the last dispatched value,
        // not a request that is still queued.
        val valueActionState = mutableWorkoutActiveActionLiveData.value
        if(valueActionState == REQUEST_CLOSE_WORKOUT){
            mutableWorkoutActiveActionLiveData.postValue(CONFIRMED_CLOSE_WORKOUT)
        }
    }
    //endregion

    //region Constants
    private const val INVALID_STATE = -1
    const val REQUEST_CLOSE_WORKOUT = -2
    const val CONFIRMED_CLOSE_WORKOUT = -3
    //endregion
}
