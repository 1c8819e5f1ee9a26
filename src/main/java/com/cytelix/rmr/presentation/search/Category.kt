/*
 * Holds a category's name, its tags and an optional icon URL.
 */
package com.cytelix.rmr.presentation.search

import com.cytelix.rmr.domain.entities.search.Tag

data class Category(
    val categoryName: String,
    val tags: List<Tag>,
    val iconUrl: String? = null
) : SearchViewData()
