/*
 * Stores the music settings by turning each list into JSON with Gson and saving it under a fixed
 * key through the injected preference helper. Reads parse that JSON back and return a new empty
 * list when nothing is stored under the key. The favorites toggle reads the stored list, changes
 * it and writes the whole list back, so each call works from the persisted copy.
 */
package com.cytelix.challenge.music.util.settings

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.quamevio.sdk.models.Mix
import org.koin.core.KoinComponent
import org.koin.core.inject

class MusicSettingsSharedPref: MusicSettings, KoinComponent {

    private val sharedPrefHelper by inject<MusicSharedPrefHelper>()

    private val SHUFFLE = "shuffle"
    private val RECENT_LIST = "recentList"
    private val FAVORITE_LIST = "favoriteList"
    private val SKIPPED_TIMESTAMPS = "skipped_timestamps"

    override fun isShuffleAllowed(): Boolean {
        return sharedPrefHelper.getBoolean(SHUFFLE)
    }
    override fun flipShuffleAllow(): Boolean {
        return sharedPrefHelper.flipBooleanValue(SHUFFLE)
    }

    override fun saveRecentPlaylist(list: ArrayList<Mix>) {
        val json = Gson().toJson(list)
        sharedPrefHelper.setString(RECENT_LIST, json)
    }

    override fun getRecentPlaylist(): ArrayList<Mix> {
        val json = sharedPrefHelper.getString(RECENT_LIST)
        // The anonymous TypeToken subclass captures ArrayList<Mix>, since a plain class reference
        // would lose the element type to erasure.
        val type = object: TypeToken<ArrayList<Mix>>() {}.type
        return json?.let { Gson().fromJson(it, type) as ArrayList<Mix> } ?: ArrayList<Mix>()
    }

    override fun saveMixToFavorites(mix: Mix): ArrayList<Mix> {
        val list = getFavoritePlaylist()
        // Toggles membership: a mix already present is removed, otherwise appended, with contains
        // relying on Mix equality.
        if (list.contains(mix)) {
            list.remove(mix)
        } else {
            list.add(mix)
        }
        val json = Gson().toJson(list)
        sharedPrefHelper.setString(FAVORITE_LIST, json)

        return list
    }

    override fun getFavoritePlaylist(): ArrayList<Mix> {
        val json = sharedPrefHelper.getString(FAVORITE_LIST)
        val type = object: TypeToken<ArrayList<Mix>>() {}.type
        return json?.let { Gson().fromJson(it, type) as ArrayList<Mix> } ?: ArrayList<Mix>()
    }

    override fun saveSkippedTimestamps(timestamps: ArrayList<Long>) {
        val json = Gson().toJson(timestamps)
        sharedPrefHelper.setString(SKIPPED_TIMESTAMPS, json)
    }

    override fun getSkippedTimestamps(): ArrayList<Long> {
        val json = sharedPrefHelper.getString(SKIPPED_TIMESTAMPS)
        val type = object: TypeToken<ArrayList<Long>>() {}.type
        return json?.let { Gson().fromJson(it, type) as ArrayList<Long> } ?: ArrayList<Long>()
    }
}
