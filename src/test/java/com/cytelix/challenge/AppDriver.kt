package com.cytelix.challenge

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.os.Looper
import org.robolectric.Shadows.shadowOf

/**
 * Runs the main looper until [done] holds, giving the app's Dispatchers.IO work time to finish.
 */
fun settle(timeoutMillis: Long = 10_000, done: () -> Boolean = { false }) {
    val end = System.currentTimeMillis() + timeoutMillis
    do {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        Thread.sleep(20)
    } while (System.currentTimeMillis() < end)
    shadowOf(Looper.getMainLooper()).idle()
}

/** The texts of the shown text views, in layout order. */
fun Activity.shownTexts(): List<String> {
    val texts = ArrayList<String>()
    fun walk(view: View) {
        if (!view.isShown) return
        if (view is TextView && view.text.isNotBlank()) texts.add(view.text.toString())
        if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
    }
    walk(window.decorView)
    return texts
}
