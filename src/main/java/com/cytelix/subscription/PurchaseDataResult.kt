/*
 * Pairs a has-purchases flag with the purchases list; the two are set independently.
 */
package com.cytelix.subscription

import com.cytelix.subscription.core.PurchaseData

data class PurchaseDataResult(val hasPurchases: Boolean, val purchases: List<PurchaseData>)
