/*
 * Shows DayOfWeek items in a RecyclerView and edits their active flags in place, so the same list
 * objects handed in carry the user's choices back to whoever reads dataSet.
 */
package com.cytelix.challenge.reminder.presentation

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cytelix.challenge.R
import com.cytelix.challenge.databinding.ItemDayOfWeekBinding
import com.cytelix.challenge.reminder.entities.DayOfWeek

/**
 * The days of the week as initials; a tap turns a day on or off in the list itself.
 */
class RepeatOnDaysAdapter(val dataSet: List<DayOfWeek>) : RecyclerView.Adapter<RepeatOnDaysAdapter.ViewHolder>() {

    class ViewHolder(val binding: ItemDayOfWeekBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ItemDayOfWeekBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val day = dataSet[position]
        holder.binding.tvTitle.text = day.initial
        /**
         * Active days get the coloured border and inactive days the white one.
         */
        holder.binding.ivDay.setImageResource(
            if (day.active) R.drawable.reminder_rounded_border_color else R.drawable.reminder_rounded_border_white
        )
        /**
         * The listener is replaced on each bind, and adapterPosition is read at tap time in case
         * the row has moved since it was bound.
         */
        holder.itemView.setOnClickListener {
            day.active = !day.active
            notifyItemChanged(holder.adapterPosition)
        }
    }

    override fun getItemCount() = dataSet.size
}
