/*
 * Gives two ViewPager callbacks empty default bodies, so implementers only need to write
 * onPageSelected.
 */
package com.cytelix.challenge.ui.help

import androidx.viewpager.widget.ViewPager

interface OnHelpPageChangeListener : ViewPager.OnPageChangeListener {

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageScrollStateChanged(state: Int) {}
}
