/*
 * A paywall page that only inflates its layout; it keeps no binding and uses the base defaults for
 * images, scrolling and animation.
 */
package com.cytelix.challenge.ui.fitnessplans.pages

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.cytelix.challenge.databinding.PageViewRunningAppsBinding
import com.cytelix.challenge.ui.fitnessplans.BasePageView

/**
 * Running plans page of the paywall.
 */
class RunningAppsPageView(context: Context, attrs: AttributeSet) : BasePageView(context, attrs) {

    override fun onCreate() {
        super.onCreate()
        // Inflated here rather than in the constructor, and attached to this view.
        PageViewRunningAppsBinding.inflate(LayoutInflater.from(context), this, true)
    }
}
