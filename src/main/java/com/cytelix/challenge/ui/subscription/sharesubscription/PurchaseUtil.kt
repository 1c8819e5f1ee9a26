/*
 * Decides whether any of a user's stored purchases is a still-active subscription by asking the
 * Android Publisher API about each one. A service-account credential is built first: a key file
 * bundled in the app's assets is copied into the cache directory, and that copy becomes the
 * private key. The credential then authorizes one publisher client, which is reused for every
 * purchase lookup. All requests run synchronously, so callers must expect network latency and I/O
 * failures, which are logged and treated as "not valid".
 */
package com.cytelix.challenge.ui.subscription.sharesubscription

import android.app.Activity
import com.google.api.client.googleapis.auth.oauth2.GoogleCredential
import com.google.api.client.http.apache.ApacheHttpTransport
import com.google.api.client.http.javanet.NetHttpTransport
import com.google.api.client.json.jackson2.JacksonFactory
import com.google.api.services.androidpublisher.AndroidPublisher
import com.google.api.services.androidpublisher.AndroidPublisherScopes
import com.google.api.services.androidpublisher.model.SubscriptionPurchase
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream

object PurchaseUtil {
    /**
     * Returns true at the first purchase whose expiry lies in the future and does not query the
     * rest; an empty list, or one where every lookup fails or has expired, yields false. A fresh
     * credential and client are built on every call.
     */
    fun existValidPurchase(activity: Activity, purchases: List<PurchaseData>): Boolean {
        // To power AndroidPublisher requests
        val publisher: AndroidPublisher = AndroidPublisher.Builder(
            ApacheHttpTransport(),
            JacksonFactory.getDefaultInstance(),
            createGoogleCredential(activity))
            .setApplicationName("com.cytelix.challenge.pullups")
            .build()

        purchases.forEach {
            val purchaseValidity = verifyPurchase(it, publisher)
            // A failed lookup gives null, and `== true` turns that into false. Example: expiry
            // 5000 against now 4000 returns true; expiry 3000 skips to the next purchase.
            if (purchaseValidity?.run { expiryTimeMillis > System.currentTimeMillis() } == true) {
                return true
            }
        }
        return false
    }

    private fun verifyPurchase(
        receipt: PurchaseData,
        publisher: AndroidPublisher
    ): SubscriptionPurchase? {
        // execute() blocks until the server answers; the three PurchaseData fields are passed as
        // package, subscription id and token, in that order.
        return try {
            val purchaseResponse = publisher.purchases().subscriptions()
                .get(
                    receipt.appId,
                    receipt.purchasedItemId,
                    receipt.purchasedItemToken
                )
            purchaseResponse.execute()
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
    }

    /**
     * The credential is limited to the Android Publisher scope and uses the cached copy of the
     * bundled key as its private key.
     */
    private fun createGoogleCredential(activity: Activity): GoogleCredential {

        val httpTransport = NetHttpTransport()
        val jsonFactory = JacksonFactory.getDefaultInstance()
        val scopes =
            setOf(AndroidPublisherScopes.ANDROIDPUBLISHER)

        val credential = GoogleCredential.Builder().setTransport(httpTransport)
            .setJsonFactory(jsonFactory)
            .setServiceAccountId("service-account@example-project.iam.gserviceaccount.com")
            .setServiceAccountPrivateKeyFromP12File(createFile(activity))
            .setServiceAccountScopes(scopes)
            .build()

        return credential
    }

    /**
     * Copies the asset into cacheDir under a fixed name, overwriting any earlier copy; returns
     * null if the copy throws.
     */
    private fun createFile(activity: Activity): File? {
        var file: File? = null

        val inputStream =
            activity.assets.open("serviceAccountFiles/c25k-free-android-872fe-ec2398d44b84.p12")
        var os: OutputStream? = null
        try {
            val fileName = "com.cytelix.challenge.pullups".replace(".", "_") + "_subscription_file.p12"
            file = File(activity.cacheDir, fileName)
            os = FileOutputStream(file)
            val buffer = ByteArray(1024)
            var length = inputStream.read(buffer)
            // read returns -1 at end of stream, which ends the loop.
            while (length > 0) {
                os.write(buffer, 0, length)
                length = inputStream.read(buffer)
            }

            os.close()
            inputStream.close()
        } catch (e: IOException) {
            e.printStackTrace()
            return null
        } finally {
            try {
                // Closes the output stream again in case an exception skipped the close above.
                os?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }

        return file
    }
}
