/*
 * Data for one help page: title, image resource id, tips, and last-page flag.
 */
package com.cytelix.challenge.ui.help

data class HelpViewModel(val title: String, val imageId: Int, val description: String, val isLastItem: Boolean)
