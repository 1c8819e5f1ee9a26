package com.cytelix.challenge.ui.subscription

/**
 * The user's subscription as last restored from the store; inactive until a restore finds one.
 */
data class SubscriptionState(val isActive: Boolean = false)
