/*
 * Describes current playback: a title, an optional icon URL and an optional mix.
 */
package com.cytelix.challenge.music.util

import com.quamevio.sdk.models.Mix

data class CurrentMusicViewModel(
    val title: String,
    val iconUrl: String = "",
    val currentMix: Mix? = null
)
