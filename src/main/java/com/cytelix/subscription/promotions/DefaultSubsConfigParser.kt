/*
 * Turns config JSON into SubsConfigData entries in array order; text that is not valid JSON throws
 * JSONException from the JSONObject constructor.
 */
package com.cytelix.subscription.promotions

import org.json.JSONObject

/**
 * Reads {"<rootKey>": [{"productId": "...", "start": millis, "end": millis}, ...]}; an entry
 * without start or end is offered from always or until always.
 */
object DefaultSubsConfigParser : SubsConfigParser {
    override fun parse(json: String, rootKey: String): List<SubsConfigData> {
        // A root key that is missing or not an array gives an empty list.
        val entries = JSONObject(json).optJSONArray(rootKey) ?: return emptyList()
        return (0 until entries.length()).map { index ->
            val entry = entries.getJSONObject(index)
            SubsConfigData(
                entry.getString("productId"),
                entry.optLong("start", 0),
                entry.optLong("end", Long.MAX_VALUE)
            )
        }
    }
}
