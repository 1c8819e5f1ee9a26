/*
 * Selects between RECENT and FAVORITE playlists.
 */
package com.cytelix.challenge.music.util

enum class RockMyWorldPlaylistType {
    RECENT, FAVORITE
}
