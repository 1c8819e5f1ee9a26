/*
 * Downloads the more-apps plist over HTTP with OkHttp and passes a successful body to
 * PersistentUtils, which stores it as text for later parsing.
 */
package com.cytelix.challenge.ui.moreapps

import android.content.Context
import okhttp3.OkHttpClient
import okhttp3.Request
import timber.log.Timber
import java.io.IOException

object UtilsMoreApps {
    /**
     * Server the more-apps list is downloaded from; the system property challenge.moreAppsUrl
     * (set for tests and runs here) points it at this machine.
     */
    var baseUrl = System.getProperty("challenge.moreAppsUrl") ?: "https://www.appvendor.example/"
    private const val PLIST = "moreapps.plist"

    /**
     * Blocking: call it off the main thread. On any failure the list saved before is kept.
     */
    fun requestMoreAppsPlist(context: Context) {
        try {
            // baseUrl is joined to the file name as it is, so it must end with a slash.
            val request = Request.Builder().url(baseUrl + PLIST).build()
            // use closes the response, and with it the body stream, on every path.
            OkHttpClient().newCall(request).execute().use { response ->
                if (response.isSuccessful) {
                    PersistentUtils.saveMoreApps(context, response.body!!.string())
                } else {
                    // A non-2xx code is only logged, and nothing is written.
                    Timber.w("More apps list not downloaded: HTTP %d", response.code)
                }
            }
        } catch (e: IOException) {
            Timber.w(e, "More apps list not downloaded")
        }
    }
}
