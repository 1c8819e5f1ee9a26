/*
 * Shows one picture page of a how-to pager: an image resource and its caption, both read from the
 * fragment's arguments. The secondary constructor packs them into a Bundle, onCreateView inflates
 * the binding, and onViewCreated fills it, so the arguments must be set before the view is
 * created.
 */
package com.cytelix.challenge.ui.howto

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.cytelix.challenge.databinding.FragmentImagePagerBinding

/**
 * A picture page of the how-to pagers. The values travel in the arguments, so the fragment
 * manager can re-create the page (it keeps the pager's pages across an activity re-creation).
 */
class ImagePagerFragment() : Fragment() {

    /**
     * Use this constructor from code. The fragment manager calls the empty one when it re-creates
     * the page, and the Bundle carries the values over.
     */
    constructor(imageId: Int, description: String) : this() {
        arguments = Bundle().apply { putInt(IMAGE_ID, imageId); putString(DESCRIPTION, description) }
    }

    private lateinit var binding: FragmentImagePagerBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentImagePagerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.imageView.setImageResource(requireArguments().getInt(IMAGE_ID))
        binding.descriptionTextView.text = requireArguments().getString(DESCRIPTION)
    }

    private companion object {
        const val IMAGE_ID = "imageId"
        const val DESCRIPTION = "description"
    }
}
