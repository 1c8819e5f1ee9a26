/*
 * Builds the help pager's pages on demand from HelpViewModel items.
 */
package com.cytelix.challenge.ui.help

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.cytelix.challenge.databinding.LayoutHelpViewPagerItemBinding

/**
 * One picture per help page; the page's title and tips are shown by the fragment around the pager.
 */
class HelpPagerAdapter(private val items: List<HelpViewModel>) : PagerAdapter() {

    override fun getCount() = items.size

    /**
     * Each page's root view also serves as its key object, so an identity check is enough to match
     * them.
     */
    override fun isViewFromObject(view: View, `object`: Any) = view === `object`

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // Inflated unattached and then added by hand, so instantiateItem and destroyItem stay
        // paired; a page revisited after removal is inflated again.
        val binding = LayoutHelpViewPagerItemBinding.inflate(LayoutInflater.from(container.context), container, false)
        binding.imageView.setImageResource(items[position].imageId)
        container.addView(binding.root)
        return binding.root
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }
}
