/*
 * Builds the playlist option view models as a fresh list of four entries in a fixed order: a
 * shuffle switch, then NONE, ROCK_MY_WORLD and ALL. Labels are string resources read through the
 * injected ResourceProvider, and the switch state comes from MusicSettings. Koin resolves both
 * lazily on their first use, inside the first getPlayingOptions call.
 */
package com.cytelix.challenge.music.util

import com.cytelix.challenge.R
import com.cytelix.challenge.music.ui.main.MusicPlayingAllSongsOptionViewModel
import com.cytelix.challenge.music.ui.main.MusicPlayingNoneOptionViewModel
import com.cytelix.challenge.music.ui.main.MusicPlayingOptionViewModel
import com.cytelix.challenge.music.ui.main.MusicPlayingRockMyWorldOptionViewModel
import com.cytelix.challenge.music.ui.main.MusicPlayingSwitchOptionViewModel
import com.cytelix.challenge.music.util.localmusic.Song
import com.cytelix.challenge.music.util.settings.MusicSettings
import com.cytelix.challenge.util.ResourceProvider

import java.util.ArrayList

import org.koin.core.KoinComponent
import org.koin.core.inject

object MusicPlaylistBuilder: KoinComponent {

    private val resourceProvider: ResourceProvider by inject()
    private val musicSettings: MusicSettings by inject()

    /**
     * Settings and strings are read again on each call, so the shuffle switch shows the setting as
     * it stands at call time, and a later change needs a rebuild to show. Only the ALL entry
     * carries the given songs. The ALBUM value of PlaylistOptionsType is never produced here.
     */
    fun getPlayingOptions(allSongsList: ArrayList<Song>): ArrayList<MusicPlayingOptionViewModel>{
        return arrayListOf<MusicPlayingOptionViewModel>().apply {

            this.add(
                MusicPlayingSwitchOptionViewModel(
                    type = PlaylistOptionsType.SHUFFLE,
                    text = resourceProvider.getString(R.string.text_shuffle),
                    checked = musicSettings.isShuffleAllowed()
                )
            )

            this.add(
                MusicPlayingNoneOptionViewModel(
                    type = PlaylistOptionsType.NONE,
                    text = resourceProvider.getString(R.string.text_none),
                    image = R.drawable.ic_check_music
                )
            )

            this.add(
                MusicPlayingRockMyWorldOptionViewModel(
                    type = PlaylistOptionsType.ROCK_MY_WORLD,
                    text = resourceProvider.getString(R.string.text_music_that_powers_you),
                    image = R.drawable.ic_zen_music_playlist
                )
            )

            this.add(
                MusicPlayingAllSongsOptionViewModel(
                    type = PlaylistOptionsType.ALL,
                    text = resourceProvider.getString(R.string.text_all_music),
                    extraList = allSongsList,
                    image = R.drawable.ic_check_music
                )
            )
        }
    }
}
