package com.cytelix.challenge.music.ui.selectmix

import com.quamevio.sdk.models.Mix
import com.cytelix.challenge.music.ui.BaseMixViewModel

/**
 * Mix and isFavorite are constructor properties, so equality and copy include the favorite flag.
 */
data class SelectMixViewModel(
    override val mix: Mix,
    val image: String,
    val title: String,
    val genres: String,
    val bpm: String,
    val rating: Float,
    val votes: String,
    override var isFavorite: Boolean
): BaseMixViewModel(mix, isFavorite)
