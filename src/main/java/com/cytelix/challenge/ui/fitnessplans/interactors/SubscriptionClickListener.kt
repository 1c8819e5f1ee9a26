/*
 * Click callbacks for one-month and 12-month subscriptions, restoring purchases, terms of service
 * and privacy policy.
 */
package com.cytelix.challenge.ui.fitnessplans.interactors

interface SubscriptionClickListener {

    fun onOneMonthSubscriptionClicked(position: Int)

    fun on12MonthsSubscriptionClicked(position: Int)

    fun onRestorePurchasesClicked()

    fun onTermsOfServiceClicked()

    fun onPrivacyPolicyClicked()
}
