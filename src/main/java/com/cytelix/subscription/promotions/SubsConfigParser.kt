/*
 * Contract for turning config text into the product entries listed under a root key.
 */
package com.cytelix.subscription.promotions

interface SubsConfigParser {
    /** The entries listed under rootKey in the config text. */
    fun parse(json: String, rootKey: String): List<SubsConfigData>
}
