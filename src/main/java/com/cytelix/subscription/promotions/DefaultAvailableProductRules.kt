/*
 * Filters products by the current clock, with both ends inclusive: a window of 1000 to 2000 keeps
 * the product at 2000 and drops it at 2001.
 */
package com.cytelix.subscription.promotions

import com.cytelix.subscription.SubscriptionItem

object DefaultAvailableProductRules {
    /** Keeps the products whose offer window is open now. */
    fun applyRules(products: List<SubscriptionItem>): List<SubscriptionItem> {
        val now = System.currentTimeMillis()
        return products.filter { now >= it.availableFromMillis && now <= it.availableUntilMillis }
    }
}
