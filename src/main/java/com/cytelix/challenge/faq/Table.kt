/*
 * Gson model for one exported table: its list of column entries.
 */
package com.cytelix.challenge.faq

import com.google.gson.annotations.SerializedName

data class Table(
    @SerializedName("column")
    val column: List<Entry>,
)
