package com.cytelix.challenge.music.ui.main

import com.cytelix.challenge.music.util.PlaylistOptionsType

/**
 * Row for ROCK_MY_WORLD. Its iconId is always loaded, whatever isChecked is.
 */
data class MusicPlayingRockMyWorldOptionViewModel(
    override val type: PlaylistOptionsType,
    override val name: String,
    override var isChecked: Boolean,
    var iconId: Int
) : MusicPlayingOptionViewModel(type, name, isChecked)
