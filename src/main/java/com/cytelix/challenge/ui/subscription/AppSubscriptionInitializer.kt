/*
 * Builds the subscription configuration asynchronously: it fetches config data for "pullups"
 * through SubsConfigFetcher, wraps the result list in a product fetcher, and only then builds a
 * SubscriptionConfig with sharing and holiday promotions. The caller gets the config solely
 * through onInitReady.
 */
package com.cytelix.challenge.ui.subscription

import android.content.Context
import com.cytelix.subscription.PublisherConfig
import com.cytelix.subscription.SubscriptionConfig
import com.cytelix.subscription.SubscriptionInitializer
import com.cytelix.subscription.promotions.DefaultAvailableProductFetcher
import com.cytelix.subscription.promotions.DefaultSubsConfigParser
import com.cytelix.subscription.promotions.SubsConfigFetcher

class AppSubscriptionInitializer(val context: Context) : SubscriptionInitializer() {

    /**
     * onInitReady runs inside the fetch callback, so it may fire after this method returns, and it
     * is never called if that callback never runs.
     */
    override fun provideSubscriptionConfig(onInitReady: (Context, SubscriptionConfig) -> Unit) {
        SubsConfigFetcher.getSubsConfigData(
            context,
            "pullups",
            DefaultSubsConfigParser
        ) { subsConfigDataList ->
            val productFetcher = DefaultAvailableProductFetcher(subsConfigDataList)

            onInitReady(
                context,
                SubscriptionConfig.Builder("com.cytelix.challenge.pullups")
                    .withSubscriptionSharing(
                        PublisherConfig(
                            AppPublisherConfig.SERVICE_ACCOUNT_ID,
                            AppPublisherConfig.P12_FILE_PATH
                        )
                    )
                    .apply { enableSubscriptionHolidayPromotions(productFetcher) }
                    .build()
            )
        }
    }
}
