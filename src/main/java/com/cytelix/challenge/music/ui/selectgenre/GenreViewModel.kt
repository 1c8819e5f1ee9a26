/*
 * Holds one genre tile's name, drawable resource and a mutable selection flag that the adapter
 * reads.
 */
package com.cytelix.challenge.music.ui.selectgenre

import androidx.annotation.DrawableRes

data class GenreViewModel(val name: String, @DrawableRes val imageId: Int, var isSelected: Boolean)
