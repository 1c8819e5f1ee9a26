/*
 * Builds one MoreAppsFragment per App for the pager, using the same list as the thumbnail strip,
 * so page i matches thumbnail i.
 */
package com.cytelix.challenge.ui.moreapps

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class MoreAppsViewPagerAdapter(activity: FragmentActivity, val items : ArrayList<App>) : FragmentStateAdapter(activity) {
    override fun getItemCount(): Int = items.size

    override fun createFragment(position: Int): Fragment {
        val app = items[position]
        return MoreAppsFragment(app)
    }
}
