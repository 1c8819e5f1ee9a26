/*
 * Drives a fresh install from the splash screen to the dashboard, checks what it shows and saves a
 * picture of it, then checks that a second opening lands on consent management. The NATIVE
 * graphics mode draws real pixels, which the picture needs.
 */
package com.cytelix.challenge

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.recyclerview.widget.RecyclerView
import com.cytelix.challenge.ui.home.HomeActivity
import com.cytelix.challenge.ui.splash.SplashActivity
import com.cytelix.challenge.ui.subscription.SubscriptionActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.io.FileOutputStream

/**
 * README's run command: the app started as Android would, from MainApplication and the launcher
 * activity, followed to the screen it settles on; prints its texts and writes target/start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartTest {
    /**
     * Koin is stopped so that each test's application can start it again.
     */
    @After
    fun tearDown() = stopKoin()

    @Test
    fun firstStartFillsTheProgrammeAndSettlesOnTheDashboard() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        settle { shadowOf(splash).peekNextStartedActivity() != null }
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, next.component?.className)
        // The splash screen finishes itself after starting Home.
        assertTrue(splash.isFinishing)

        val home = Robolectric.buildActivity(HomeActivity::class.java, next).setup().get()
        val list = home.findViewById<RecyclerView>(R.id.dashboardRecyclerView)
        settle { (list.adapter?.itemCount ?: 0) > 0 }
        // The programme read on first start gives 15 dashboard rows.
        assertEquals(15, list.adapter!!.itemCount)

        // a first opening shows the intro on the paywall
        val intro = shadowOf(home).nextStartedActivity
        assertEquals(SubscriptionActivity::class.java.name, intro.component?.className)
        // The default is false, so a missing extra fails the check.
        assertTrue(intro.getBooleanExtra("extra_intro", false))

        val texts = home.shownTexts()
        println("SCREEN " + home.javaClass.simpleName + ": " + texts.joinToString(" | "))
        assertTrue(texts.contains("W1D1"))
        // No workout is done yet, so the count of pushups performed is zero.
        assertEquals("0", home.findViewById<android.widget.TextView>(R.id.pushupsPerformedValueTextView).text.toString())

        val root = home.window.decorView
        // Sized by the window, which the qualifiers set to 360 by 640 dp; at xhdpi each dp is two
        // pixels.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The path is relative to the working directory the test runs in.
        File("target").mkdirs()
        FileOutputStream("target/start.png").use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("SHOT target/start.png " + root.width + "x" + root.height)
    }

    @Test
    fun aLaterOpeningAsksForConsentWhileAServiceIsUnanswered() {
        // The first start is the first opening; the second, in the same application, is a later
        // one.
        startApp()
        val home = startApp()
        settle { home.destination() == R.id.consentManagementFragment }
        assertEquals(R.id.consentManagementFragment, home.destination())
    }
}
