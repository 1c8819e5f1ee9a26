/*
 * Defines the two-way contract for the music player screen. The View accepts messages, adapter
 * refresh requests and playlist option lists. The Presenter exposes playback controls, favorite
 * and recent playlist queries, and mix selection, and sends its results back through that View.
 */
package com.cytelix.challenge.music.ui.main

import com.quamevio.sdk.models.Mix
import com.cytelix.challenge.music.util.CurrentMusicViewModel
import com.cytelix.challenge.music.util.RockMyWorldPlaylistType
import com.cytelix.challenge.mvp.BasePresenter
import com.cytelix.challenge.mvp.BaseView

class MusicPlayerContract {

    /**
     * Each presenter is built around one View, which it passes straight to BasePresenter.
     */
    abstract class Presenter(view: View) : BasePresenter<View>(view) {

        abstract fun pause()
        abstract fun play()
        abstract fun stop()
        abstract fun next()
        abstract fun getCurrentlyPlaying(): CurrentMusicViewModel
        abstract fun setupRockMyWorldPlaylist()
        abstract fun setCurrentMix(currentMix: Mix, items: ArrayList<MixViewModel>)
        abstract fun getFavoritePlaylist(): ArrayList<MixViewModel>
        abstract fun getRecentPlaylist(): ArrayList<MixViewModel>
        abstract fun addToFavorites(mix: Mix)
        abstract fun playMix(position: Int, playlistType: RockMyWorldPlaylistType)
        abstract fun setLocalSongsList()
        abstract fun getPlaylistOptions()
    }

    interface View : BaseView {
        fun showMessage(message: String)
        /**
         * Takes a position rather than a mix, so callers identify the current item by its index.
         */
        fun notifyCurrentMix(position: Int)
        fun notifyRockMyWorldRecyclerViewAdapter()
        fun showPlaylistOptions(items: ArrayList<MusicPlayingOptionViewModel>)
    }
}
