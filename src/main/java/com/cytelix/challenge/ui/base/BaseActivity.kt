/*
 * Ties a Flurry analytics session to the span during which each activity is visible.
 */
package com.cytelix.challenge.ui.base

import androidx.appcompat.app.AppCompatActivity
import com.cytelix.challenge.flurry.FlurryEventManager

/**
 * Base of the activities without a presenter; runs a Flurry session while it is visible, as
 * BaseMvpActivity does.
 */
open class BaseActivity : AppCompatActivity() {

    override fun onStart() {
        super.onStart()
        // The session calls come after super, pairing each onStart with the onStop that ends its
        // session.
        FlurryEventManager.startSession(this)
    }

    override fun onStop() {
        super.onStop()
        FlurryEventManager.endSession(this)
    }
}
