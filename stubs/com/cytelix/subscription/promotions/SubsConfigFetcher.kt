// Stand-in for the remote config service that publishes the subscription promotions (not reachable here).
package com.cytelix.subscription.promotions

import android.content.Context

object SubsConfigFetcher {
    /** The config used when nothing is fetched: no entries. */
    private const val DEFAULT_CONFIG = "{}"

    /**
     * The subscription config is published on a remote config service that is not rebuilt here,
     * so the fetch takes its failure path at once and no call leaves the machine: the parser reads
     * the default config and the callback gets its entries (none).
     */
    fun getSubsConfigData(
        context: Context,
        rootKey: String,
        parser: SubsConfigParser,
        callback: (List<SubsConfigData>) -> Unit
    ) {
        callback(parser.parse(DEFAULT_CONFIG, rootKey))
    }
}
