package com.cytelix.subscription.promotions

/** One product of the subscription config, offered from startMillis until endMillis. */
data class SubsConfigData(val productId: String, val startMillis: Long, val endMillis: Long)
