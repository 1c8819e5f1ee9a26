/*
 * Holds the single boolean Gson reads from the is_request_in_eea_or_unknown field.
 */
package com.cytelix.challenge.util.location

import com.google.gson.annotations.SerializedName

data class LocationResponse(@SerializedName("is_request_in_eea_or_unknown") val data: Boolean)
