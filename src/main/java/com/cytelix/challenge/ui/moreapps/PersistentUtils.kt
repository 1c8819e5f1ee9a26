/*
 * Stores and reads the raw more-apps plist text through SharedPrefHelper under a single key.
 */
package com.cytelix.challenge.ui.moreapps

import android.content.Context
import com.cytelix.challenge.ui.settings.SharedPrefHelper

/**
 * The downloaded more-apps plist, kept as text in the app's preferences.
 */
object PersistentUtils {
    private const val MORE_APPS = "more_apps_plist"

    /**
     * "" when nothing has been saved.
     */
    fun getSavedMoreApps(context: Context): String = SharedPrefHelper(context).getString(MORE_APPS, "") ?: ""

    /**
     * Replaces any earlier copy; the text is stored as given, without parsing.
     */
    fun saveMoreApps(context: Context, plist: String) = SharedPrefHelper(context).setString(MORE_APPS, plist)
}
