/*
 * The player kinds: LOCAL, ROCK_MY_WORLD or NONE.
 */
package com.cytelix.challenge.music.util

enum class MusicPlayerType {
    LOCAL, ROCK_MY_WORLD, NONE
}
