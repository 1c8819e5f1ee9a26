/*
 * Two volume levels; MusicPlayerService maps QUIET to 0.2 and LOUD to 1.0.
 */
package com.cytelix.challenge.music.util

enum class VolumeType {
    QUIET, LOUD
}
