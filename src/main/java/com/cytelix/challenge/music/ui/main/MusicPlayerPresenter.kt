/*
 * Shows local-song playlist options and Rock My World mixes to a view, and passes playback
 * commands to an injected mix player. Option items built from the local songs are cached in
 * playlistOptionItems. Recent and favorite mixes are loaded from MusicSettings, and recents are
 * fetched from rockMyWorldUtil only when none are stored. createPlaylistViewModels turns both mix
 * lists into view models and must run after either list changes, so that getRecentPlaylist and
 * getFavoritePlaylist show the change. Skips through next are rate-limited by timestamps kept in
 * settings.
 */
package com.cytelix.challenge.music.ui.main

import android.util.Log
import com.quamevio.sdk.models.Mix
import com.cytelix.challenge.R
import com.cytelix.challenge.music.util.CurrentMusicViewModel
import com.cytelix.challenge.music.util.MusicPlayer
import com.cytelix.challenge.music.util.MusicPlaylistBuilder
import com.cytelix.challenge.music.util.RockMyWorldPlaylistType
import com.cytelix.challenge.music.util.localmusic.LocalMusicBuilder
import com.cytelix.challenge.music.util.localmusic.Song
import com.cytelix.challenge.music.util.rockmyworld.RockMyWorldUtil
import com.cytelix.challenge.music.util.settings.MusicSettings
import com.cytelix.challenge.util.ResourceProvider
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread
import org.koin.core.KoinComponent
import org.koin.core.inject
import java.util.concurrent.TimeUnit

class MusicPlayerPresenter(view: MusicPlayerContract.View) : MusicPlayerContract.Presenter(view), KoinComponent {

    private val TAG = MusicPlayerPresenter::class.java.canonicalName

    private val localMusicBuilder by inject<LocalMusicBuilder>()
    internal val musicSettings by inject<MusicSettings>()
    private val rockMyWorldUtil by inject<RockMyWorldUtil>()
    private val rockMyWorldMusicPlayer by inject<MusicPlayer<Mix>>()
    private val resourceProvider by inject<ResourceProvider>()

    private var playlistOptionItems = ArrayList<MusicPlayingOptionViewModel>()
    private var songsList = ArrayList<Song>()
    internal var recentPlaylist = ArrayList<Mix>()
    private var favoritePlaylist = ArrayList<Mix>()
    /**
     * These lists are val and are refilled in place, so a reference returned earlier by a getter
     * sees every later rebuild.
     */
    private val recentPlaylistViewModels = ArrayList<MixViewModel>()
    private val favoritePlaylistViewModels = ArrayList<MixViewModel>()

    override fun getPlaylistOptions() {
        // If has already been created and fetched from storage
        if (playlistOptionItems.isNotEmpty()) {
            view?.showPlaylistOptions(playlistOptionItems)
        } else {
            // If the built option list comes back empty, every call reads the songs again.
            setLocalSongsList()
        }
    }

    override fun getRecentPlaylist(): ArrayList<MixViewModel> {
        Log.i(TAG, "Get recent playlist: $recentPlaylistViewModels")
        return recentPlaylistViewModels
    }

    override fun getFavoritePlaylist(): ArrayList<MixViewModel> {
        Log.i(TAG, "Get favorite playlist: $favoritePlaylistViewModels")
        return favoritePlaylistViewModels
    }

    private fun getPlaylistOptionItems() {
        // A new list instance replaces the old one, so earlier references to playlistOptionItems
        // are not updated.
        playlistOptionItems = MusicPlaylistBuilder.getPlayingOptions(songsList)
        view?.showPlaylistOptions(playlistOptionItems)
    }

    override fun setLocalSongsList() {
        Log.i(TAG, "Set local songs list")
        songsList = localMusicBuilder.getAllSongsList()
        getPlaylistOptionItems()
    }

    override fun setupRockMyWorldPlaylist() {
        Log.i(TAG, "Setup RMW playlist")
        recentPlaylist = musicSettings.getRecentPlaylist()
        favoritePlaylist = musicSettings.getFavoritePlaylist()

        // With no stored recents, mixes are fetched off the main thread. The result is saved so
        // later calls load it from storage, and view models are built back on the UI thread,
        // where the view is told to redraw them.
        if (recentPlaylist.isEmpty()) {
            doAsync {
                val zenMusicMixes = rockMyWorldUtil.getZenMusicMixes()

                uiThread {
                    // This overwrites the recents read at the start, while the favorites read
                    // there are kept.
                    recentPlaylist = zenMusicMixes
                    musicSettings.saveRecentPlaylist(recentPlaylist)
                    createPlaylistViewModels()
                    view?.notifyRockMyWorldRecyclerViewAdapter()
                }
            }
        } else {
            createPlaylistViewModels()
        }
    }

    /**
     * Favorites are always flagged as favorite, and a recent mix is flagged when favoritePlaylist
     * contains an equal Mix; for recent [A, B] and favorite [B], recent gives A(false) and
     * B(true).
     */
    internal fun createPlaylistViewModels() {
        favoritePlaylistViewModels.clear()
        favoritePlaylist.forEach {
            favoritePlaylistViewModels.add(MixViewModel(it, true))
        }

        recentPlaylistViewModels.clear()
        recentPlaylist.forEach {
            recentPlaylistViewModels.add(MixViewModel(it, favoritePlaylist.contains(it)))
        }
    }

    override fun addToFavorites(mix: Mix) {
        // The updated favorites list returned by settings replaces the local copy before the view
        // models are rebuilt.
        favoritePlaylist = musicSettings.saveMixToFavorites(mix)
        createPlaylistViewModels()
        view?.notifyRockMyWorldRecyclerViewAdapter()
    }

    override fun play() {
        Log.i(TAG, "Play RMW music")
        rockMyWorldMusicPlayer.play()
    }

    override fun pause() {
        Log.i(TAG, "Pause RMW music")
        rockMyWorldMusicPlayer.pause()
    }

    override fun stop() {
        Log.i(TAG, "Stop RMW music")
        rockMyWorldMusicPlayer.stop()
        // This makes new view model objects, so flags set on the old ones, such as isCurrent from
        // setCurrentMix, are not carried over.
        createPlaylistViewModels()
    }

    override fun next() {
        if (isSkippingEnabled()) {
            Log.i(TAG, "Play next RMW music")
            rockMyWorldMusicPlayer.next()
        } else {
            Log.i(TAG, "Skipping is not enabled")
            view?.showMessage(resourceProvider.getString(R.string.alert_zen_power_no_more_skip_message))
        }
    }

    override fun getCurrentlyPlaying(): CurrentMusicViewModel {
        return rockMyWorldMusicPlayer.getCurrentlyPlaying()
    }

    override fun playMix(position: Int, playlistType: RockMyWorldPlaylistType) {
        when (playlistType) {
            RockMyWorldPlaylistType.RECENT -> {
                // The player is reloaded with the whole chosen list each time, and an out-of-range
                // position throws in the log line before playMix runs.
                rockMyWorldMusicPlayer.init(recentPlaylist)
                Log.i(TAG, "Play RMW mix: ${recentPlaylist[position]}")
            }
            RockMyWorldPlaylistType.FAVORITE -> {
                rockMyWorldMusicPlayer.init(favoritePlaylist)
                Log.i(TAG, "Play RMW mix: ${favoritePlaylist[position]}")
            }
        }
        rockMyWorldMusicPlayer.playMix(position)
    }

    override fun setCurrentMix(currentMix: Mix, items: ArrayList<MixViewModel>) {
        // The index starts at -1 and is raised first, so it equals the item's position in items.
        var playlistIndex = -1
        items.forEach { mixViewModel ->
            playlistIndex++
            if (mixViewModel.mix.id == currentMix.id) {
                // The matching item is notified only when it was not already current, but every
                // other item is reset and notified whatever its old state.
                if (!mixViewModel.isCurrent) {
                    mixViewModel.isCurrent = true
                    view?.notifyCurrentMix(playlistIndex)
                    Log.i(TAG, "Current RMW mix: $mixViewModel")
                }
            } else {
                mixViewModel.isCurrent = false
                view?.notifyCurrentMix(playlistIndex)
            }
        }
    }

    /**
     * Timestamps older than one hour are dropped, and a skip is allowed while fewer than 6 remain,
     * recording now. With six skips in the last hour the result is false. With five recent skips
     * and one two hours old, five remain, so the result is true and six are saved.
     */
    private fun isSkippingEnabled(): Boolean {
        val timestamps = musicSettings.getSkippedTimestamps()
        val listToSave = musicSettings.getSkippedTimestamps()

        // The loop walks one read while removals go to the second read.
        timestamps.forEach {
            val now = System.currentTimeMillis()
            if (now - it > TimeUnit.HOURS.toMillis(1)) {
                listToSave.remove(it)
            }
        }

        if (listToSave.size < 6) {
            listToSave.add(System.currentTimeMillis())
            musicSettings.saveSkippedTimestamps(listToSave)
            return true
        }

        // The pruned list is saved even when the skip is refused.
        musicSettings.saveSkippedTimestamps(listToSave)
        return false
    }
}
