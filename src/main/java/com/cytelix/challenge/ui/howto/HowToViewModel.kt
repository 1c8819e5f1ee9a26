/*
 * Data for one how-to page; imageId is read only for IMAGE pages.
 */
package com.cytelix.challenge.ui.howto

import androidx.annotation.DrawableRes

class HowToViewModel(
    val description: String,
    @DrawableRes val imageId: Int,
    val type: HowToViewType
)
