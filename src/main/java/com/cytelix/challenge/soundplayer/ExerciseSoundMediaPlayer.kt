/*
 * A Koin-backed ExerciseSoundPlayer built on MediaPlayer. Each playSound releases the current
 * player, checks UserSettings, and then starts a new player that is released when it completes.
 */
package com.cytelix.challenge.soundplayer

import android.content.Context
import android.media.MediaPlayer
import com.cytelix.challenge.ui.settings.UserSettings
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Plays one raw sound at a time, and only while sounds are switched on in the settings.
 */
class ExerciseSoundMediaPlayer : ExerciseSoundPlayer, KoinComponent {

    private val context: Context by inject()
    private val userSettings: UserSettings by inject()
    private var mediaPlayer: MediaPlayer? = null

    override fun playSound(resId: Int) {
        // Stopping comes before the settings check, so a sound already playing is silenced even
        // when sounds are switched off.
        stopPlayer()
        if (!userSettings.isSoundAllowed()) return
        // create() answers null when the sound cannot be opened.
        mediaPlayer = MediaPlayer.create(context, resId)?.apply {
            // Only the player still held is released on completion.
            setOnCompletionListener { if (mediaPlayer === it) stopPlayer() }
            start()
        }
    }

    override fun stopPlayer() {
        mediaPlayer?.apply {
            stop()
            release()
        }
        mediaPlayer = null
    }
}
