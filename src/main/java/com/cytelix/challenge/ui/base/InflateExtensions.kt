/*
 * Adds a shortcut to any ViewGroup for inflating a layout resource with itself as parent.
 */
package com.cytelix.challenge.ui.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/**
 * attachToRoot defaults to false because RecyclerView and fragments attach the returned view
 * themselves.
 */
fun ViewGroup.inflate(layoutRes: Int, attachToRoot: Boolean = false): View {
    return LayoutInflater.from(context).inflate(layoutRes, this, attachToRoot)
}
