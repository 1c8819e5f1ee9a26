/*
 * Service account id and key file path passed to PublisherConfig for subscription sharing.
 */
package com.cytelix.challenge.ui.subscription

object AppPublisherConfig {
    const val SERVICE_ACCOUNT_ID =
        "YOUR_SERVICE_ACCOUNT_ID"
    const val P12_FILE_PATH = "serviceAccountFiles/YOUR_SERVICE_ACCOUNT_KEY.p12"
}
