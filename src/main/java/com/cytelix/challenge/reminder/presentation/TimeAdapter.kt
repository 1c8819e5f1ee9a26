/*
 * Feeds a list of Time values to a RecyclerView, one TextView row each showing its showValue.
 */
package com.cytelix.challenge.reminder.presentation

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cytelix.challenge.R
import com.cytelix.challenge.reminder.entities.Time
import com.cytelix.challenge.ui.base.BaseViewHolder

/**
 * One row per hour or minute of a time wheel, showing its text.
 */
class TimeAdapter(val dataSet: List<Time>) : RecyclerView.Adapter<BaseViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = BaseViewHolder(parent, R.layout.item_time)

    /**
     * The row's root view is cast to TextView, so the item_time layout must have a TextView as its
     * root.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        (holder.itemView as TextView).text = dataSet[position].showValue
    }

    override fun getItemCount() = dataSet.size
}
