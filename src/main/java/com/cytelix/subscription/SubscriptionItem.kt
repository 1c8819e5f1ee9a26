package com.cytelix.subscription

/**
 * A subscription product on offer: its store product id, and the time window in which it is
 * offered (always, unless a holiday promotion limits it).
 */
data class SubscriptionItem(
    val productId: String,
    val availableFromMillis: Long = 0,
    val availableUntilMillis: Long = Long.MAX_VALUE
)
