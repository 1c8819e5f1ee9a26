/*
 * Wraps one private SharedPreferences file for the music settings and keeps a single editor
 * created at construction. Every write commits, so values are saved synchronously.
 */
package com.cytelix.challenge.music.util.settings

import android.content.Context
import android.content.SharedPreferences

class MusicSharedPrefHelper(context: Context) {
    private val sharedPreferences: SharedPreferences

    private val sharedPreferencesEditor: SharedPreferences.Editor

    init {
        sharedPreferences = context.getSharedPreferences("music_settings", Context.MODE_PRIVATE)
        sharedPreferencesEditor = sharedPreferences.edit()
    }

    private fun setBoolean(name: String, value: Boolean) {
        sharedPreferencesEditor.putBoolean(name, value)
        sharedPreferencesEditor.commit()
    }

    fun getBoolean(name: String): Boolean {
        // A key that was never written reads as true, so shuffle starts allowed.
        return sharedPreferences.getBoolean(name, true)
    }

    /**
     * Reads, negates and writes back: from an unset key the first call stores and returns false.
     */
    fun flipBooleanValue(name: String): Boolean {
        val value = !getBoolean(name)
        setBoolean(name, value)
        return value
    }

    fun setString(name: String, value: String) {
        sharedPreferencesEditor.putString(name, value)
        sharedPreferencesEditor.commit()
    }

    fun getString(name: String): String? {
        return sharedPreferences.getString(name, null)
    }

}
