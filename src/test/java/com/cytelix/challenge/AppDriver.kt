/*
 * Test helpers that drive the app under Robolectric. settle pumps the main looper while background
 * work finishes, startApp walks from the splash screen to Home, and the view helpers read the
 * shown texts or tap dashboard rows.
 */
package com.cytelix.challenge

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.os.Looper
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.cytelix.challenge.ui.home.HomeActivity
import com.cytelix.challenge.ui.splash.SplashActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * Runs the main looper until [done] holds, giving the app's Dispatchers.IO work time to finish;
 * with no condition, for a short while.
 */
fun settle(done: (() -> Boolean)? = null) {
    // Ten seconds when there is a condition, 300 ms when there is none.
    val end = System.currentTimeMillis() + if (done == null) 300 else 10_000
    do {
        shadowOf(Looper.getMainLooper()).idle()
        if (done?.invoke() == true) return
        // Sleeping gives background threads time to post their results before the next idle.
        Thread.sleep(20)
    } while (System.currentTimeMillis() < end)
    // A timeout does not fail the test; the caller's own assertion decides.
    shadowOf(Looper.getMainLooper()).idle()
}

/** The texts of the shown text views, in layout order. */
fun Activity.shownTexts(): List<String> {
    val texts = ArrayList<String>()
    fun walk(view: View) {
        // isShown is false when the view or any ancestor is hidden, so whole hidden subtrees are
        // skipped.
        if (!view.isShown) return
        if (view is TextView && view.text.isNotBlank()) texts.add(view.text.toString())
        if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
    }
    walk(window.decorView)
    return texts
}

/** Starts the launcher activity and follows it to Home with the dashboard listed. */
fun startApp(): HomeActivity {
    val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
    settle { shadowOf(splash).peekNextStartedActivity() != null }
    // nextStartedActivity consumes the intent peeked at before, and Home is built from it as
    // Android would launch it.
    val home = Robolectric.buildActivity(HomeActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
    settle { (home.findViewById<RecyclerView>(R.id.dashboardRecyclerView)?.adapter?.itemCount ?: 0) > 0 }
    return home
}

fun HomeActivity.destination() =
    (supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment).navController.currentDestination?.id

/** Taps the bar of the dashboard row whose title is [title]. */
fun HomeActivity.tapWorkout(title: String) {
    val list = findViewById<RecyclerView>(R.id.dashboardRecyclerView)
    // Rows are bound only when on screen, so each one is scrolled into view before its title is
    // read; if no row matches, first throws NoSuchElementException.
    val position = (0 until list.adapter!!.itemCount).first { position ->
        list.scrollToPosition(position)
        settle()
        list.findViewHolderForAdapterPosition(position)?.itemView?.findViewById<TextView>(R.id.percentageNameTextView)?.text == title
    }
    list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.percentageCustomView).performClick()
    settle()
}
