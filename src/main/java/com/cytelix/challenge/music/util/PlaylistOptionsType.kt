/*
 * Playlist option kinds, each with a fixed integer value from 1 to 5.
 */
package com.cytelix.challenge.music.util

enum class PlaylistOptionsType(val value: Int) {
    SHUFFLE(1), NONE(2), ROCK_MY_WORLD(3), ALL(4), ALBUM(5)
}
