/*
 * Row data for the NONE option; the adapter shows its iconId only while isChecked is true.
 */
package com.cytelix.challenge.music.ui.main

import com.cytelix.challenge.music.util.PlaylistOptionsType

data class MusicPlayingNoneOptionViewModel(
    override val type: PlaylistOptionsType,
    override val name: String,
    override var isChecked: Boolean,
    var iconId: Int
) : MusicPlayingOptionViewModel(type, name, isChecked)
