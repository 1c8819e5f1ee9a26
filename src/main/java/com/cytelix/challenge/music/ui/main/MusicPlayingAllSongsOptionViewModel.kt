/*
 * View model for the all-songs playlist option, adding the songs list and a mutable icon id to the
 * shared option fields.
 */
package com.cytelix.challenge.music.ui.main

import com.cytelix.challenge.music.util.PlaylistOptionsType
import com.cytelix.challenge.music.util.localmusic.Song

data class MusicPlayingAllSongsOptionViewModel(
    override val type: PlaylistOptionsType,
    override val name: String,
    override var isChecked: Boolean,
    val songsList: ArrayList<Song>,
    var iconId: Int
) : MusicPlayingOptionViewModel(type, name, isChecked)
