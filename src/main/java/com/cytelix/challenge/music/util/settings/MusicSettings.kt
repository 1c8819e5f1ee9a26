/*
 * Declares the stored music preferences: a shuffle flag that can be toggled, plus saved lists of
 * recent mixes, favorite mixes and skipped timestamps.
 */
package com.cytelix.challenge.music.util.settings

import com.quamevio.sdk.models.Mix

interface MusicSettings {

    fun isShuffleAllowed(): Boolean
    fun flipShuffleAllow(): Boolean

    fun saveRecentPlaylist(list: ArrayList<Mix>)
    fun getRecentPlaylist(): ArrayList<Mix>

    fun saveMixToFavorites(mix: Mix): ArrayList<Mix>
    fun getFavoritePlaylist(): ArrayList<Mix>

    fun saveSkippedTimestamps(timestamps: ArrayList<Long>)
    fun getSkippedTimestamps(): ArrayList<Long>
}
