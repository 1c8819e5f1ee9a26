/*
 * Opens web pages in whatever app the user picks from a system chooser; the two named helpers only
 * pass fixed URLs to openUrl.
 */
package com.cytelix.challenge.util

import android.content.Context
import android.content.Intent
import android.net.Uri

object ActivityIntentNavigator {

  fun showPrivacyPolicy(context: Context?) {
    openUrl(
      context,
      AppConfig.URL.PRIVACY_POLICY_URL
    )
  }

  fun showTermsOfService(context: Context?) {
    openUrl(
      context,
      AppConfig.URL.TERMS_OF_SERVICE_URL
    )
  }

  fun openUrl(context: Context?, url: String?) {
    // A null url does nothing, and a null context skips starting the chooser without error.
    if (url != null) {
      val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
      val chooser =
        Intent.createChooser(intent, "Open with...")
      context?.startActivity(chooser)
    }
  }
}
