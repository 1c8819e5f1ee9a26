/*
 * Turns each HowToViewModel into a page fragment for ViewPager2, one page per list entry.
 */
package com.cytelix.challenge.ui.howto

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class HowToPagerAdapter (fm: FragmentManager, lifecycle: Lifecycle,
                         val items: ArrayList<HowToViewModel>): FragmentStateAdapter(fm, lifecycle) {

    override fun getItemCount(): Int {
        return items.size
    }

    override fun createFragment(position: Int): Fragment {
        val viewModel = items[position]
        // The when covers both enum values, so it needs no else branch. Video pages get only the
        // description, so imageId is used only for image pages.
        return when (viewModel.type) {
            HowToViewType.IMAGE -> {
                ImagePagerFragment(viewModel.imageId, viewModel.description)
            }
            HowToViewType.VIDEO -> {
                VideoPagerFragment(viewModel.description)
            }
        }
    }
}
