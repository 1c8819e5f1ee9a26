/*
 * Plays the device's audio files through one Android MediaPlayer, as a bound service that clients
 * reach through MusicPlayerBinder.getService. init must run first: it stores the songs sorted by
 * title and picks a start index, which is random when MusicSettings allows shuffle. play loads the
 * song at that index or resumes after a pause. next and previous move the index by one with
 * wraparound, or to a different random index. Each loaded song's completion listener calls next,
 * so playback keeps advancing. Start, pause, stop and setup go through helpers that catch and
 * print exceptions instead of throwing them.
 */
package com.cytelix.challenge.music.util.localmusic

import android.app.Service
import android.content.ContentUris
import android.content.Intent
import android.media.MediaPlayer
import android.net.Uri
import android.os.Binder
import android.os.IBinder
import android.provider.MediaStore

import com.cytelix.challenge.music.util.CurrentMusicViewModel
import com.cytelix.challenge.music.util.MusicPlayer
import com.cytelix.challenge.music.util.VolumeType
import com.cytelix.challenge.music.util.settings.MusicSettings

import java.util.ArrayList

import kotlin.random.Random

import org.koin.android.ext.android.inject
import org.koin.core.KoinComponent

class MusicPlayerService : Service(), MusicPlayer<Song>, KoinComponent {

    private val musicSettings: MusicSettings by inject()

    private val binder = MusicPlayerBinder()
    /**
     * One player lives for the whole service; it is reset between songs and released in onDestroy.
     */
    private val mediaPlayer = MediaPlayer()

    /**
     * An index into the sorted songs, not into the list passed to init.
     */
    private var currentSong = 0
    private var numberOfSongs = 0
    private var songs: List<Song> = listOf()
    /**
     * Decides whether play resumes at the paused position or reloads the current song from its
     * start.
     */
    private var isMediaPlayerPaused = false

    override fun onBind(intent: Intent): IBinder = binder

    override fun onDestroy() {
        mediaPlayer.release()
        super.onDestroy()
    }

    override fun init(items: ArrayList<Song>) {

        // String compareTo is case-sensitive, so "Zebra" sorts before "apple".
        songs = items.sortedWith(Comparator{ t1, t2 ->
            t1.title.compareTo(t2.title)
        })

        numberOfSongs = items.size
        // getRandomSong excludes whatever index was current before this call, including one left
        // over from an earlier init.
        currentSong = if (musicSettings.isShuffleAllowed()) getRandomSong() else 0
        isMediaPlayerPaused = false
    }

    override fun play() {
        if (songs.isNotEmpty()) {
            if (!isMediaPlayerPaused) {
                setupMediaPlayer(songs[currentSong].id)
                startMediaPlayer()
            } else {
                startMediaPlayer()
            }
            isMediaPlayerPaused = false
        }
    }

    override fun pause() {
        pauseMediaPlayer()
        isMediaPlayerPaused = true
    }

    override fun stop() {
        stopMediaPlayer()
        // A stopped player is reset, so the next play loads the song again instead of resuming.
        isMediaPlayerPaused = false
    }

    override fun next() {
        // With no songs there is nothing to move to.
        if (songs.isEmpty()) return
        // With 3 songs and current 2, (2 + 1) % 3 gives 0, so the index wraps to the first song.
        currentSong = if (musicSettings.isShuffleAllowed()) getRandomSong() else (currentSong + 1) % numberOfSongs
        if (existIndex(currentSong)) {
            setupMediaPlayer(songs[currentSong].id)
            startMediaPlayer()
        }
    }

    override fun previous() {
        if (songs.isEmpty()) return
        // Adding numberOfSongs keeps the left side non-negative: with current 0 and 3 songs, (0 +
        // 3 - 1) % 3 is 2, the last song.
        currentSong = if (musicSettings.isShuffleAllowed()) getRandomSong() else (currentSong + numberOfSongs - 1) % numberOfSongs
        if (existIndex(currentSong)) {
            setupMediaPlayer(songs[currentSong].id)
            startMediaPlayer()
        }
    }

    override fun getCurrentlyPlaying(): CurrentMusicViewModel {
        return CurrentMusicViewModel(title = songs[currentSong].title)
    }

    private fun existIndex(index: Int): Boolean {
        return songs.isNotEmpty() && index >= 0 && index < songs.size
    }

    /**
     * The player is stopped and reset first so that it can take a new data source. The song id is
     * appended to the external audio content URI. prepare blocks until the track is ready.
     */
    private fun setupMediaPlayer(songId: Long) {
        stopMediaPlayer()
        try {
            val trackUri: Uri = ContentUris.withAppendedId(
                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                songId
            )
            mediaPlayer.setDataSource(this, trackUri)
            mediaPlayer.prepare()
            // Because the listener chains to next, playback in order wraps from the last song back
            // to the first and continues.
            mediaPlayer.setOnCompletionListener {
                this.next()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun startMediaPlayer() {
        try {
            mediaPlayer.start()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun pauseMediaPlayer() {
        try {
            mediaPlayer.pause()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * reset returns the player to its idle state, where setupMediaPlayer can set a new data
     * source.
     */
    private fun stopMediaPlayer() {
        try {
            mediaPlayer.stop()
            mediaPlayer.reset()
            // Drop the auto-advance listener so a stopped player does not skip to the next song
            mediaPlayer.setOnCompletionListener {  }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Draws again until the index differs from currentSong. For example, with 4 songs and current
     * 2, the result is 0, 1 or 3. With 0 or 1 songs no other index exists, so it returns 0.
     */
    private fun getRandomSong(): Int {
        if (numberOfSongs == 0 || numberOfSongs == 1) return 0
        val index = Random.nextInt(numberOfSongs)
        if (index == currentSong) return getRandomSong()
        return index
    }

    override fun changeVolume(volumeType: VolumeType) {
        when (volumeType) {
            VolumeType.LOUD -> {
                mediaPlayer.setVolume(1.0f, 1.0f)
            }
            VolumeType.QUIET -> {
                mediaPlayer.setVolume(0.2f, 0.2f)
            }
        }
    }

    override fun playMix(position: Int) { }

    /**
     * Hands bound clients the service typed as MusicPlayer<Song>, so they see only the interface.
     */
    inner class MusicPlayerBinder : Binder() {
        fun getService(): MusicPlayer<Song> = this@MusicPlayerService
    }
}
