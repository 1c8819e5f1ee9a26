/*
 * A text view given the HelveticaNeueLTStdMdCn typeface at construction, loaded through the shared
 * Fonts cache.
 */
package com.cytelix.challenge.ui.generic.view

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

class HelveticaNeueLTStdMdCnTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {
    init {
        typeface = Fonts.get(context, "HelveticaNeueLTStdMdCn")
    }
}
