/*
 * Lets the app supply a Context and a SubscriptionConfig, now or later, through a callback.
 */
package com.cytelix.subscription

import android.content.Context

abstract class SubscriptionInitializer {
    /** Hands the config to onInitReady once it is ready. */
    abstract fun provideSubscriptionConfig(onInitReady: (Context, SubscriptionConfig) -> Unit)
}
