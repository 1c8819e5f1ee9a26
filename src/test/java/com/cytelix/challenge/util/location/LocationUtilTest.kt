/*
 * Checks checkIfEuUser against a MockWebServer: a false answer in the body reads as false, and a
 * 500 counts as an EU user.
 */
package com.cytelix.challenge.util.location

import android.os.Looper
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LocationUtilTest {
    private val server = MockWebServer()

    @After
    fun tearDown() {
        server.shutdown()
        stopKoin()
    }

    /**
     * Waits up to five seconds for the callback, idling the main looper so a result posted there
     * gets delivered; null means no answer came.
     */
    private fun isEuUser(): Boolean? {
        var answer: Boolean? = null
        checkIfEuUser { answer = it }
        val deadline = System.currentTimeMillis() + 5000
        while (answer == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return answer
    }

    @Test
    fun euCheckReadsTheServerAnswerAndCountsAnErrorAsEu() {
        server.enqueue(MockResponse().setBody("{\"is_request_in_eea_or_unknown\": false}"))
        // Served to the second call, after the first one used the false body.
        server.enqueue(MockResponse().setResponseCode(500))
        LocationRetrofitAdapter.baseUrl = server.url("/").toString()

        assertEquals(false, isEuUser())
        assertEquals("/getconfig/pubvendors", server.takeRequest().path)
        assertEquals(true, isEuUser())
    }
}
