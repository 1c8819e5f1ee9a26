/*
 * View holder that inflates its item layout into the parent without attaching it.
 */
package com.cytelix.challenge.ui.base

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

open class BaseViewHolder(parentView: ViewGroup, resourceId: Int) :
    RecyclerView.ViewHolder(parentView.inflate(resourceId))
