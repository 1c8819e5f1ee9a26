/*
 * Shows one app of the more-apps pager as an image that Glide loads from the app's image address.
 * The App is stored serialized in the arguments and read back when the view is built.
 */
package com.cytelix.challenge.ui.moreapps

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.cytelix.challenge.databinding.FragmentMoreAppsBinding

/**
 * One pager page: the app's image. The app travels in the arguments, so the fragment manager can
 * re-create the page.
 */
class MoreAppsFragment() : Fragment() {

    constructor(app: App) : this() {
        arguments = Bundle().apply { putSerializable(APP, app) }
    }

    /**
     * Reads and deserializes the argument on every access, and throws when the fragment has no app
     * argument.
     */
    private val app get() = requireArguments().getSerializable(APP) as App

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentMoreAppsBinding.inflate(inflater, container, false)
        Glide.with(this).load(app.image).into(binding.imageView)
        return binding.root
    }

    private companion object {
        const val APP = "app"
    }
}
