/*
 * Checks that the more-apps plist downloaded from a MockWebServer is saved by PersistentUtils and
 * survives later failures. The test enqueues a good body and then a 500, points
 * UtilsMoreApps.baseUrl at the server, and checks the saved text after each of three requests.
 */
package com.cytelix.challenge.ui.moreapps

import android.content.Context
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class UtilsMoreAppsTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val server = MockWebServer()

    @After
    fun tearDown() {
        server.shutdown()
        stopKoin()
    }

    @Test
    fun downloadedListIsSavedAndKeptWhenTheNextDownloadFails() {
        val plist = "<plist version=\"1.0\"><dict><key>apps</key><array/><key>bundles</key><array/></dict></plist>"
        server.enqueue(MockResponse().setBody(plist))
        server.enqueue(MockResponse().setResponseCode(500).setBody("error"))
        UtilsMoreApps.baseUrl = server.url("/").toString()
        assertEquals("", PersistentUtils.getSavedMoreApps(context))

        // The assertion right after each call expects the request to have finished before the call
        // returns.
        UtilsMoreApps.requestMoreAppsPlist(context)
        assertEquals(plist, PersistentUtils.getSavedMoreApps(context))
        assertEquals("/moreapps.plist", server.takeRequest().path)

        // This call gets the enqueued 500, which must leave the saved plist unchanged.
        UtilsMoreApps.requestMoreAppsPlist(context)
        assertEquals(plist, PersistentUtils.getSavedMoreApps(context))

        // With the server shut down, the request cannot connect at all, and the saved copy must
        // still hold.
        server.shutdown()
        UtilsMoreApps.requestMoreAppsPlist(context)
        assertEquals(plist, PersistentUtils.getSavedMoreApps(context))
    }
}
