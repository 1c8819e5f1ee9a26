/*
 * Holds product ids for subscriptions and music unlocks; the two getters decide which monthly and
 * annual ids count as current.
 */
package com.cytelix.challenge.util

object BillingConstants {

    // subscription

    const val STANDARD_SKU_SUBSCRIPTION_ONE_MONTH_4_99_PRICE = "standard_unlock_zen_monthly_4_99"

    const val SKU_SUBSCRIPTION_ONE_MONTH_5_99_PRICE = "zen_unlimited_pass_monthly"

    const val SKU_SUBSCRIPTION_ANNUAL_59_99_PRICE = "zen_unlimited_pass_yearly"


    const val SKU_INFINITE_MUSIC_ONE_MONTH_4_99_PRICE = "unlock_zen_power_playlist_one_month"
    const val SKU_INFINITE_MUSIC_ANNUAL_49_99_PRICE =
        "unlock_zen_power_playlist_annual_subscription"


    /**
     * Returns the standard monthly id rather than SKU_SUBSCRIPTION_ONE_MONTH_5_99_PRICE, so
     * switching the monthly plan means editing this getter.
     */
    fun getCurrentMonthlySku(): String {
        return STANDARD_SKU_SUBSCRIPTION_ONE_MONTH_4_99_PRICE
    }

    fun getCurrentAnnualSku(): String {
        return SKU_SUBSCRIPTION_ANNUAL_59_99_PRICE
    }


}
