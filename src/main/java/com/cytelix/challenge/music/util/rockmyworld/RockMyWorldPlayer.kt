/*
 * Plays a list of mixes through the shared Rocker held by the injected RockMyWorldUtil, keeping
 * its own mix and track positions. play either resumes after a pause or loads the current mix and
 * schedules the actual start three seconds later on the main looper. pause and stop cancel that
 * pending start. next counts tracks locally and either skips within the mix or moves to the next
 * mix, wrapping to the first. init supplies the mixes and resets the positions, and play does
 * nothing until the list is non-empty.
 */
package com.cytelix.challenge.music.util.rockmyworld

import android.os.Handler
import android.os.Looper
import com.quamevio.sdk.Rocker
import com.quamevio.sdk.models.Mix
import com.quamevio.sdk.models.MixTrack
import com.cytelix.challenge.music.util.CurrentMusicViewModel
import com.cytelix.challenge.music.util.MusicPlayer
import com.cytelix.challenge.music.util.VolumeType
import org.koin.core.KoinComponent
import org.koin.core.inject

class RockMyWorldPlayer : KoinComponent, MusicPlayer<Mix> {

    private val rockMyWorldUtil: RockMyWorldUtil by inject()

    /**
     * Index into mixes. playMix sets it without a bounds check, so play and getCurrentlyPlaying
     * both test it against mixes.size.
     */
    private var currentMixPosition = 0
    /**
     * Index into the current mix's trackListing. It is advanced only by next and is never read
     * back from the rocker.
     */
    private var currentTrackPosition = 0

    private var rocker: Rocker = rockMyWorldUtil.rocker
    private var mixes = ArrayList<Mix>()
    /**
     * Set by pause and cleared by play, next, playMix and init. While it is true, play resumes
     * instead of reloading, and changeVolume does nothing.
     */
    private var isMediaPlayerPaused = false
    private val handler = Handler(Looper.getMainLooper())
    /**
     * A single Runnable instance, so that removeCallbacks cancels exactly the start that play
     * posted.
     */
    private val delayedPlay = Runnable { rocker.play() }

    override fun init(items: ArrayList<Mix>) {
        mixes = items
        currentMixPosition = 0
        currentTrackPosition = 0
        isMediaPlayerPaused = false
    }

    override fun changeVolume(volumeType: VolumeType) {
        // Volume only changes after play has loaded a mix and while playback is not paused. QUIET
        // maps to 20 and every other type maps to 100.
        if (rockMyWorldUtil.isServiceStarted && !isMediaPlayerPaused) {
            val volumeLevel: Float = if (volumeType == VolumeType.QUIET) {
                20F
            } else {
                100F
            }
            rocker.changeVolume(volumeLevel)
        }
    }

    override fun play() {
        if (isMediaPlayerPaused) {
            rocker.play()
            isMediaPlayerPaused = false
        } else {
            if (currentMixPosition < mixes.size) {
                // This flag lives on the shared util object, which is where changeVolume reads it.
                rockMyWorldUtil.isServiceStarted = true
                setupCurrentMix()
                // Give the SDK time to load the mix before starting playback; a start still
                // pending from an earlier load is replaced.
                handler.removeCallbacks(delayedPlay)
                handler.postDelayed(delayedPlay, 3000)
            }
        }
    }

    override fun pause() {
        handler.removeCallbacks(delayedPlay)
        rocker.pause()
        isMediaPlayerPaused = true
    }

    override fun stop() {
        handler.removeCallbacks(delayedPlay)
        rocker.stop()
    }

    override fun previous() {
    }

    override fun next() {
        // With no mixes there is nothing to skip to.
        if (mixes.isEmpty()) return
        if (isMediaPlayerPaused) {
            isMediaPlayerPaused = false
            rocker.play()
        }
        // For example, with 3 tracks and the position at 2, the position becomes 3, which is not
        // below 3, so the player moves to the next mix. With 4 mixes and the mix position at 3, (3
        // + 1) % 4 = 0, so it wraps back to the first mix.
        currentTrackPosition++
        if (currentTrackPosition < mixes[currentMixPosition].trackListing.size) {
            rocker.skip()
        } else {
            currentMixPosition = (currentMixPosition + 1) % mixes.size
            currentTrackPosition = 0
            // The pause flag is already false here, so play loads the new mix rather than resuming
            // the old one.
            play()
        }
    }

    override fun getCurrentlyPlaying(): CurrentMusicViewModel {
        // Both indices are checked, so an out-of-range position yields an empty title instead of
        // throwing.
        return if (currentMixPosition < mixes.size && currentTrackPosition < mixes[currentMixPosition].trackListing.size) {
            val currentMix = mixes[currentMixPosition]
            val currentTrack = currentMix.trackListing[currentTrackPosition] as MixTrack
            CurrentMusicViewModel(
                currentTrack.trackArtist + " - " + currentTrack.trackTitle,
                currentMix.art,
                currentMix
            )
        } else {
            CurrentMusicViewModel("")
        }
    }

    override fun playMix(position: Int) {
        currentMixPosition = position
        currentTrackPosition = 0
        // Clearing the flag forces play to load the chosen mix instead of resuming whatever was
        // paused.
        isMediaPlayerPaused = false
        play()
    }

    private fun setupCurrentMix() {
        // Requires currentMixPosition < mixes.size, which play checks before calling this.
        rocker.loadMix(mixes[currentMixPosition])
    }
}
