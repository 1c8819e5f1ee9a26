/*
 * Shows a list of award items, picking one of two row layouts for each item from its status field.
 * getItemViewType returns the item's status, onCreateViewHolder turns that status into an
 * incomplete-row or completed-row holder, and onBindViewHolder reads the same status again to cast
 * the holder and fill it. Completed rows connect their three share icons to the constructor's
 * callback, passing the action and the row position. Any status outside the four handled constants
 * throws IllegalArgumentException in both creation and binding.
 */
package com.cytelix.challenge.ui.myawards

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.cytelix.challenge.R
import com.cytelix.challenge.ui.base.BaseViewHolder
import com.cytelix.challenge.util.AppConfig
import com.cytelix.challenge.util.FinishWorkoutViewModel
import com.cytelix.challenge.util.myawards.MyAwardsAction

import java.util.ArrayList

/**
 * items is read on every count and bind, so changes the caller makes to this list appear only
 * after the adapter is notified.
 */
class MyAwardsRecyclerViewAdapter(
    private val items: ArrayList<FinishWorkoutViewModel>,
    private val eventListener: (MyAwardsAction, Int) -> Unit
) : RecyclerView.Adapter<BaseViewHolder>() {

    class AwardsIncompleteViewHolder(
        parentViewGroup: ViewGroup,
        resourceId: Int
    ) : BaseViewHolder(parentViewGroup, resourceId) {

        private val titleTextView: TextView = itemView.findViewById(R.id.titleTextView)
        private val messageTextView: TextView = itemView.findViewById(R.id.messageTextView)

        /**
         * Sets only title and message and attaches no click listeners, so incomplete rows never
         * call the event listener.
         */
        fun bind(item: FinishWorkoutViewModel) {

            titleTextView.text = item.title
            messageTextView.text = item.message
        }
    }

    class AwardsCompletedViewHolder(
        parentViewGroup: ViewGroup,
        resourceId: Int
    ) : BaseViewHolder(parentViewGroup, resourceId) {

        private val iconImageView: ImageView = itemView.findViewById(R.id.iconImageView)
        private val titleTextView: TextView = itemView.findViewById(R.id.titleTextView)
        private val messageTextView: TextView = itemView.findViewById(R.id.messageTextView)
        private val facebookShareImageView: ImageView = itemView.findViewById(R.id.facebookShareImageView)
        private val instagramShareImageView: ImageView = itemView.findViewById(R.id.instagramShareImageView)
        private val twitterShareImageView: ImageView = itemView.findViewById(R.id.twitterShareImageView)

        /**
         * Each bind replaces the three listeners, so a recycled holder reports only its latest
         * item. The position is captured at bind time and goes stale if items move without a
         * rebind.
         */
        fun bind(
            item: FinishWorkoutViewModel,
            position: Int,
            eventListener: (MyAwardsAction, Int) -> Unit
        ) {

            // award is used directly as a drawable resource id.
            iconImageView.setImageResource(item.award)
            titleTextView.text = item.title
            messageTextView.text = item.message

            facebookShareImageView.setOnClickListener {
                eventListener.invoke(MyAwardsAction.SHARE_ON_FACEBOOK, position)
            }

            instagramShareImageView.setOnClickListener {
                eventListener.invoke(MyAwardsAction.SHARE_ON_INSTAGRAM, position)
            }

            twitterShareImageView.setOnClickListener {
                eventListener.invoke(MyAwardsAction.SHARE_ON_TWITTER, position)
            }
        }
    }

    // View types come from the item status: 0 and 1 are incomplete awards, 2 and 3 completed ones.
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder {

        return when (viewType) {

            AppConfig.WORKOUT_INCOMPLETE, AppConfig.WORKOUT_CURRENT -> AwardsIncompleteViewHolder(
                parent,
                R.layout.layout_awards_item_incomplete
            )
            AppConfig.WORKOUT_COMPLETED, AppConfig.WORKOUT_REPLAYED -> AwardsCompletedViewHolder(
                parent,
                R.layout.layout_awards_item_completed
            )
            else -> throw IllegalArgumentException("View type: $viewType is not supported here.")
        }
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {

        // The cast depends on this status mapping matching the one in onCreateViewHolder. If an
        // item's status moves between the two groups without the adapter being notified, the
        // holder is the other class and the cast throws ClassCastException.
        when (getItemViewType(position)) {

            AppConfig.WORKOUT_INCOMPLETE, AppConfig.WORKOUT_CURRENT ->
                (holder as AwardsIncompleteViewHolder).bind(
                    items[position]
                )
            AppConfig.WORKOUT_COMPLETED, AppConfig.WORKOUT_REPLAYED ->
                (holder as AwardsCompletedViewHolder).bind(items[position], position, eventListener)
            else -> throw IllegalArgumentException("View type: ${getItemViewType(position)} is not supported here.")
        }
    }

    /**
     * For example, an item whose status equals AppConfig.WORKOUT_REPLAYED gets the completed
     * layout with share buttons.
     */
    override fun getItemViewType(position: Int): Int = items[position].status
}
