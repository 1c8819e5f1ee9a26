/*
 * Process-wide LiveData holder of the current SubscriptionState, written through updateState and
 * read by observers or hasSubscription.
 */
package com.cytelix.challenge.ui.subscription

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

object AppSubscriptionStateProvider {
    private fun getInitialState() = SubscriptionState()
    private val _subscriptionState = MutableLiveData<SubscriptionState>(getInitialState())
    val subscriptionState: LiveData<SubscriptionState> = _subscriptionState

    /**
     * Reads the last value already set, falling back to false.
     */
    fun hasSubscription() = subscriptionState.value?.isActive ?: false

    fun updateState(newState: SubscriptionState) {
        // postValue can be called off the main thread, but the value lands later, and rapid posts
        // may collapse to the last.
        _subscriptionState.postValue(newState)
    }
}
