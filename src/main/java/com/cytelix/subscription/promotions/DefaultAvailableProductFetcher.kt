/*
 * Turns each config entry, in list order, into a SubscriptionItem whose offer window runs from the
 * entry's startMillis to its endMillis.
 */
package com.cytelix.subscription.promotions

import com.cytelix.subscription.SubscriptionItem

/** The products of the subscription config, each with the window in which it is offered. */
class DefaultAvailableProductFetcher(private val subsConfigDataList: List<SubsConfigData>) {
    fun fetchProducts(): List<SubscriptionItem> =
        subsConfigDataList.map { SubscriptionItem(it.productId, it.startMillis, it.endMillis) }
}
