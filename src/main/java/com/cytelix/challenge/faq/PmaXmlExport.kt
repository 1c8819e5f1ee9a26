/*
 * Gson targets for that export: the root holds a database, which holds its tables, and each
 * Entry's title comes from the column's name key.
 */
package com.cytelix.challenge.faq

import com.google.gson.annotations.SerializedName

/**
 * A phpMyAdmin XML export turned into JSON: attributes become keys and element text "content".
 */
data class PmaXmlExport(
    @SerializedName("database")
    val database: Database
)

data class Database(
    @SerializedName("table")
    val table: List<Table>
)

/**
 * One <column name="...">content</column> of an exported row.
 */
data class Entry(
    @SerializedName("name")
    val title: String,
    @SerializedName("content")
    val content: String?
)
