/*
 * Plays or stops short exercise sounds, each given by a raw resource id.
 */
package com.cytelix.challenge.soundplayer

import androidx.annotation.RawRes

interface ExerciseSoundPlayer {
    fun playSound(@RawRes resId: Int)
    fun stopPlayer()
}
