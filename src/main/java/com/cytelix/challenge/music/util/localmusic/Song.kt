/*
 * A local audio track; its id is appended to the MediaStore audio URI for playback.
 */
package com.cytelix.challenge.music.util.localmusic

data class Song(
    val id: Long,
    val title: String,
    val album: String,
    val artist: String
)
