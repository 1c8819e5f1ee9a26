/*
 * Shows playlist option rows in a RecyclerView. Each item's type value is its view type. That
 * value picks a switch or an image layout in onCreateViewHolder, and in onBindViewHolder it
 * decides which view model subclass the item is cast to and which bind overload runs. Taps and
 * toggles only report the row index through eventListener. Selection changes when the caller then
 * calls setChecked, which rewrites isChecked on the shared items and notifies the changed rows so
 * they rebind.
 */
package com.cytelix.challenge.music.ui.main

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.cytelix.challenge.R
import com.cytelix.challenge.music.util.PlaylistOptionsType
import com.cytelix.challenge.ui.base.BaseViewHolder

/**
 * items is public and mutable; editing it without a matching notify call leaves the shown rows
 * stale.
 */
class PlaylistOptionsRecyclerViewAdapter(
    var items: ArrayList<MusicPlayingOptionViewModel> = ArrayList(),
    private val eventListener: (index: Int) -> Unit
) : RecyclerView.Adapter<BaseViewHolder>() {

    /**
     * NONE, ROCK_MY_WORLD and ALL share one image layout, and the bind step tells them apart. Any
     * other type value throws, so every item's type must be one of these four.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return when (viewType) {
            PlaylistOptionsType.SHUFFLE.value -> {
                SwitchViewHolder(parent, R.layout.layout_music_item_switch)
            }

            PlaylistOptionsType.NONE.value -> {
                ImageViewHolder(parent, R.layout.layout_music_item_image)
            }

            PlaylistOptionsType.ROCK_MY_WORLD.value -> {
                ImageViewHolder(parent, R.layout.layout_music_item_image)
            }

            PlaylistOptionsType.ALL.value -> {
                ImageViewHolder(parent, R.layout.layout_music_item_image)
            }

            else -> {
                throw IllegalArgumentException("View type: $viewType is not supported here.")
            }
        }
    }

    override fun getItemCount(): Int = items.size

    /**
     * An item's class must match its type. For example, a NONE item that is not a
     * MusicPlayingNoneOptionViewModel fails the cast with ClassCastException.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        when (getItemViewType(position)) {
            PlaylistOptionsType.SHUFFLE.value -> {
                (holder as SwitchViewHolder)
                    .bind(items[position] as MusicPlayingSwitchOptionViewModel, position, eventListener)
            }

            PlaylistOptionsType.NONE.value -> {
                (holder as ImageViewHolder)
                    .bind(items[position] as MusicPlayingNoneOptionViewModel, position, eventListener)
            }

            PlaylistOptionsType.ROCK_MY_WORLD.value -> {
                (holder as ImageViewHolder)
                    .bind(items[position] as MusicPlayingRockMyWorldOptionViewModel, position, eventListener)
            }

            PlaylistOptionsType.ALL.value -> {
                (holder as ImageViewHolder)
                    .bind(items[position] as MusicPlayingAllSongsOptionViewModel, position, eventListener)
            }

            else -> {
                throw IllegalArgumentException("View type: ${getItemViewType(position)} is not supported here.")
            }
        }
    }

    /**
     * The enum's value is the view type, so both when blocks above compare against the same
     * numbers.
     */
    override fun getItemViewType(position: Int): Int {
        return items[position].type.value
    }

    /**
     * Keeps at most one row checked: each checked row is cleared and redrawn first, and then only
     * the target is marked.
     */
    fun setChecked(position: Int) {
        items.forEachIndexed { index, item ->
            if (item.isChecked) {
                item.isChecked = false
                notifyItemChanged(index)
            }
        }

        // Index 0 is outside this range. With 5 items, setChecked(0) or setChecked(5) leaves every
        // row unchecked.
        if (position in 1 until itemCount) {
            items[position].isChecked = true
            notifyItemChanged(position)
        }
    }

    class SwitchViewHolder(parentViewGroup: ViewGroup, resourceId: Int) :
        BaseViewHolder(parentViewGroup, resourceId) {

        private val nameTextView = itemView.findViewById<TextView>(R.id.nameTextView)
        private val switchOption = itemView.findViewById<SwitchCompat>(R.id.switchOption)

        /**
         * position is captured at bind time, so the listener reports the index the row had when it
         * was last bound.
         */
        fun bind(
            item: MusicPlayingSwitchOptionViewModel,
            position: Int,
            eventListener: (
                index: Int
            ) -> Unit
        ) {
            nameTextView.text = item.name
            switchOption.isChecked = item.switchValue
            // The listener ignores the new checked value and passes only the index, so the caller
            // must track the switch state itself.
            switchOption.setOnCheckedChangeListener { _, _ ->
                eventListener(position)
            }
        }
    }

    class ImageViewHolder(parentViewGroup: ViewGroup, resourceId: Int) :
        BaseViewHolder(parentViewGroup, resourceId) {

        private val nameTextView = itemView.findViewById<TextView>(R.id.nameTextView)
        private val iconImageView =
            itemView.findViewById<ImageView>(com.cytelix.challenge.pullups.R.id.iconImageView)

        /**
         * Resource 0 clears the image when the item is unchecked, so a recycled view keeps no
         * earlier icon.
         */
        fun bind(item: MusicPlayingNoneOptionViewModel, position: Int, eventListener: (index: Int) -> Unit) {
            nameTextView.text = item.name
            itemView.setOnClickListener { eventListener(position) }
            if (item.isChecked) {
                iconImageView.setImageResource(item.iconId)
            } else {
                iconImageView.setImageResource(0)
            }
        }

        fun bind(
            item: MusicPlayingRockMyWorldOptionViewModel,
            position: Int,
            eventListener: (index: Int) -> Unit
        ) {
            nameTextView.text = item.name
            itemView.setOnClickListener { eventListener(position) }
            // Glide shows ic_music_gray as a placeholder until iconId loads, so this row never
            // depends on isChecked.
            Glide.with(itemView)
                .applyDefaultRequestOptions(
                    RequestOptions()
                        .placeholder(R.drawable.ic_music_gray)
                )
                .load(item.iconId)
                .into(iconImageView)
        }

        /**
         * Uses the same check-gated icon rule as the NONE overload, but for the ALL row.
         */
        fun bind(item: MusicPlayingAllSongsOptionViewModel, position: Int, eventListener: (index: Int) -> Unit) {
            nameTextView.text = item.name
            itemView.setOnClickListener { eventListener(position) }
            if (item.isChecked) {
                iconImageView.setImageResource(item.iconId)
            } else {
                iconImageView.setImageResource(0)
            }
        }
    }
}
