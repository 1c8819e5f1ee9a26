/*
 * A stored purchase as callers see it, with non-null fields only.
 */
package com.cytelix.subscription.core

data class PurchaseData(
    val appId: String,
    val purchasedItemId: String,
    val purchasedItemToken: String
)
