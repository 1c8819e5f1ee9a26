/*
 * Wraps one Context to look up strings, colours, drawables by name and the app's version name.
 */
package com.cytelix.challenge.util

import android.content.Context
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

/**
 * Resources for presenters and other classes that hold no Context of their own.
 */
class ResourceProvider(private val context: Context) {

    fun getString(@StringRes id: Int): String = context.getString(id)

    /**
     * Returns the resolved ARGB value, not the resource id.
     */
    fun getColor(@ColorRes id: Int): Int = ContextCompat.getColor(context, id)

    /**
     * A colour named in the resources, for example "week2_day3"; 0 (transparent) when there is none.
     */
    fun getColorByResourceName(name: String): Int {
        // getIdentifier returns 0 for an unknown name, and that 0 is passed on instead of being
        // looked up.
        val id = context.resources.getIdentifier(name, "color", context.packageName)
        return if (id != 0) getColor(id) else 0
    }

    /**
     * The id of a drawable named in the resources; 0 when there is none.
     */
    fun getDrawableByResourceName(name: String): Int =
        context.resources.getIdentifier(name, "drawable", context.packageName)

    /**
     * A missing version name becomes an empty string.
     */
    fun getVersionName(): String =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
}
