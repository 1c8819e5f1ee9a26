/*
 * A paywall page that holds two screen images, which it loads on creation and through the base
 * loadImages and clearImages hooks.
 */
package com.cytelix.challenge.ui.fitnessplans.pages

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.cytelix.challenge.R
import com.cytelix.challenge.databinding.PageViewRunspaceBinding
import com.cytelix.challenge.ui.fitnessplans.BasePageView

/**
 * Runspace page of the paywall: run tracking, with two of its screens.
 */
class RunspacePageView(context: Context, attrs: AttributeSet) : BasePageView(context, attrs) {

    /**
     * Set in onCreate; calling loadImages or clearImages before then throws, because binding is
     * still uninitialised.
     */
    private lateinit var binding: PageViewRunspaceBinding

    override fun onCreate() {
        super.onCreate()
        binding = PageViewRunspaceBinding.inflate(LayoutInflater.from(context), this, true)
        // The images are shown as soon as the page is created; the host can clear and reload them
        // later through the hooks.
        loadImages()
    }

    override fun loadImages() {
        loadImage(R.drawable.page_runspace_screen_1, binding.ivScreen1)
        loadImage(R.drawable.page_runspace_screen_2, binding.ivScreen2)
    }

    override fun clearImages() {
        clearImage(binding.ivScreen1)
        clearImage(binding.ivScreen2)
    }
}
