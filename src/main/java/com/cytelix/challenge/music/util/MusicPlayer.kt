/*
 * Player controls over items of type T; changeVolume does nothing unless an implementation
 * overrides it.
 */
package com.cytelix.challenge.music.util

import java.util.ArrayList

interface MusicPlayer<T> {

    fun init(items: ArrayList<T>)
    fun play()
    fun pause()
    fun stop()
    fun next()
    fun previous()
    fun getCurrentlyPlaying(): CurrentMusicViewModel
    fun changeVolume(volumeType: VolumeType) { }
    fun playMix(position: Int)
}
