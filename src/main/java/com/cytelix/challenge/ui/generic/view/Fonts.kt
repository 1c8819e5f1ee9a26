/*
 * Caches asset typefaces by name for the custom text views and buttons.
 */
package com.cytelix.challenge.ui.generic.view

import android.content.Context
import android.graphics.Typeface

/**
 * Loads each font from src/main/assets/fonts/<name>.ttf once; every later view of that font reuses
 * the same Typeface.
 */
internal object Fonts {
    private val typefaces = HashMap<String, Typeface>()

    /**
     * The lock covers both the lookup and the load, so two threads asking for a new name together
     * still create only one Typeface.
     */
    fun get(context: Context, name: String): Typeface = synchronized(typefaces) {
        typefaces.getOrPut(name) { Typeface.createFromAsset(context.assets, "fonts/$name.ttf") }
    }
}
