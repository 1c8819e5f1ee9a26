/*
 * Draws one workout row made of a name, a coloured bar and a number. setMax and setPercentage each
 * store their value and rerun updateBar, so they can be called in either order.
 */
package com.cytelix.challenge.ui.percentageview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout

import com.cytelix.challenge.databinding.PercentageViewBinding

/**
 * A named bar for one workout: the bar takes value/max of the width left between the name and the
 * value (the weight of the banner over the row's weightSum), in the colour given.
 */
class PercentageCustomView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private val binding = PercentageViewBinding.inflate(LayoutInflater.from(context), this, true)
    private var max = 0
    private var value = 0

    fun setMax(max: Int) {
        this.max = max
        updateBar()
    }

    fun setPercentage(value: Int) {
        this.value = value
        binding.percentageTextView.text = value.toString()
        updateBar()
    }

    /** [color] is a colour value (ARGB), not a resource id. */
    fun setPercentageColor(color: Int) {
        binding.banner.setBackgroundColor(color)
    }

    fun setName(name: String) {
        binding.percentageNameTextView.text = name
    }

    private fun updateBar() {
        // A max below 1 becomes 1 and value is held to 0..scale: max 20 with value 30 gives a
        // weight of 20 out of 20, a full bar, while max 0 with value 0 gives an empty bar.
        val scale = max.coerceAtLeast(1)
        binding.percentageLinearLayout.weightSum = scale.toFloat()
        (binding.banner.layoutParams as LinearLayout.LayoutParams).weight = value.coerceIn(0, scale).toFloat()
        // Changing the weight in place does not relayout the row by itself.
        binding.banner.requestLayout()
    }
}
