/*
 * Wraps the private SharedPreferences file named by PREFS with typed getters and setters. Each
 * setter writes through one editor created with the helper and calls apply, which saves in the
 * background. flipBooleanValue combines the true-defaulting boolean read with a write.
 */
package com.cytelix.challenge.ui.settings

import android.content.Context
import android.content.SharedPreferences

class SharedPrefHelper(context: Context) {
    private val sharedPreferences: SharedPreferences = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
    /**
     * This single editor is reused for the helper's whole life; each setter puts one value and
     * applies it straight away.
     */
    private val sharedPreferencesEditor: SharedPreferences.Editor = sharedPreferences.edit()

    fun setBoolean(name: String, value: Boolean) {
        sharedPreferencesEditor.putBoolean(name, value)
        sharedPreferencesEditor.apply()
    }

    fun getBoolean(name: String): Boolean {
        // A missing key reads as true, so flipBooleanValue on a key that was never set stores and
        // returns false.
        return sharedPreferences.getBoolean(name, true)
    }

    fun getBoolean(name: String, defValue: Boolean): Boolean {
        return sharedPreferences.getBoolean(name, defValue)
    }

    fun flipBooleanValue(name: String): Boolean {
        val newValue = !getBoolean(name)
        setBoolean(name, newValue)
        return newValue
    }

    fun setInt(name: String, value: Int) {
        sharedPreferencesEditor.putInt(name, value)
        sharedPreferencesEditor.apply()
    }

    fun getInt(name: String, defValue: Int): Int {
        return sharedPreferences.getInt(name, defValue)
    }

    fun getLong(name: String, defaultValue: Long): Long {
        return sharedPreferences.getLong(name, defaultValue)
    }

    fun setLong(name: String, value: Long) {
        sharedPreferencesEditor.putLong(name, value)
        sharedPreferencesEditor.apply()
    }

    fun setString(name: String, value: String) {
        sharedPreferencesEditor.putString(name, value)
        sharedPreferencesEditor.apply()
    }

    fun getString(name: String, defaultValue: String): String? {
        // With a non-null default, a missing key returns that default; the result type stays
        // nullable because SharedPreferences declares it that way.
        return sharedPreferences.getString(name, defaultValue)
    }

    companion object {
        private const val PREFS = "prefs"
    }

}
