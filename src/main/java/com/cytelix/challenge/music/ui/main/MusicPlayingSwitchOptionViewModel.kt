/*
 * Row data for the SHUFFLE row; when the adapter binds it, switchValue, not isChecked, sets the
 * switch position.
 */
package com.cytelix.challenge.music.ui.main

import com.cytelix.challenge.music.util.PlaylistOptionsType

data class MusicPlayingSwitchOptionViewModel(
    override val type: PlaylistOptionsType,
    override val name: String,
    override var isChecked: Boolean,
    var switchValue: Boolean
) : MusicPlayingOptionViewModel(type, name, isChecked)
