/*
 * A button whose typeface is set once, at construction, from the DIN1451StdEngschriftCn asset
 * through the shared Fonts cache.
 */
package com.cytelix.challenge.ui.generic.view

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatButton

class DIN1451StdEngschriftCnButton(context: Context, attrs: AttributeSet?) : AppCompatButton(context, attrs) {
    init {
        typeface = Fonts.get(context, "DIN1451StdEngschriftCn")
    }
}
