/*
 * Builds share intents for three social apps from one helper, which targets the app's package and
 * checks that something can receive the intent.
 */
package com.cytelix.challenge.util

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Intents that send an image to one network's app; null when that app is not installed.
 */
class SocialMediaShare(private val context: Context) {

    fun shareOnFacebook(uri: Uri): Intent? = shareImage(uri, FACEBOOK_PACKAGE)

    fun shareOnInstagram(uri: Uri): Intent? = shareImage(uri, INSTAGRAM_PACKAGE)

    fun shareOnTwitter(uri: Uri): Intent? = shareImage(uri, TWITTER_PACKAGE)

    private fun shareImage(uri: Uri, appPackage: String): Intent? {
        // ACTION_SEND with setPackage lets only that app receive the intent, and the read grant
        // lets it open the content URI.
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "image/jpeg"
            putExtra(Intent.EXTRA_STREAM, uri)
            setPackage(appPackage)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        // resolveActivity is null when no activity of that package accepts the intent.
        return if (intent.resolveActivity(context.packageManager) != null) intent else null
    }

    companion object {
        const val FACEBOOK_PACKAGE = "com.facebook.katana"
        const val INSTAGRAM_PACKAGE = "com.instagram.android"
        const val TWITTER_PACKAGE = "com.twitter.android"
    }
}
