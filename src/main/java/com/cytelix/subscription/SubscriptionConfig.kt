/*
 * Immutable subscription settings built through Builder. appId is required, while sharing and
 * holiday promotions stay null unless their builder call ran.
 */
package com.cytelix.subscription

import com.cytelix.subscription.promotions.DefaultAvailableProductFetcher

class SubscriptionConfig private constructor(
    val appId: String,
    val publisherConfig: PublisherConfig?,
    val productFetcher: DefaultAvailableProductFetcher?
) {
    class Builder(private val appId: String) {
        private var publisherConfig: PublisherConfig? = null
        private var productFetcher: DefaultAvailableProductFetcher? = null

        /**
         * Calling again replaces the earlier value; each setter returns the same builder for
         * chaining.
         */
        fun withSubscriptionSharing(publisherConfig: PublisherConfig): Builder {
            this.publisherConfig = publisherConfig
            return this
        }

        fun enableSubscriptionHolidayPromotions(productFetcher: DefaultAvailableProductFetcher): Builder {
            this.productFetcher = productFetcher
            return this
        }

        /**
         * Each build takes the values the builder holds at that moment.
         */
        fun build() = SubscriptionConfig(appId, publisherConfig, productFetcher)
    }
}
