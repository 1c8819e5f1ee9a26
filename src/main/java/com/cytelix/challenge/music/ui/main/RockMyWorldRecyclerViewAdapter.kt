/*
 * Shows a list of mixes, each row with title, BPM, artwork, a favorite toggle and a now-playing
 * label, and sends taps back to its owner through two callbacks. The adapter reads rows from the
 * mutable items list and passes each MixViewModel to RMWViewHolder.bind for a full bind. A
 * favorite tap hands the row's Mix to favoriteListener, and a row tap hands its index to
 * eventListener. A rebind with a non-empty payload refreshes only the now-playing label from
 * isCurrent, so text and artwork are left alone.
 */
package com.cytelix.challenge.music.ui.main

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.quamevio.sdk.models.Mix
import com.cytelix.challenge.R
import com.cytelix.challenge.music.util.rockmyworld.RockMyWorldUtil
import com.cytelix.challenge.ui.base.BaseViewHolder

/**
 * items is a public var that callers may replace or edit, but RecyclerView only redraws rows after
 * a matching notify call.
 */
class RockMyWorldRecyclerViewAdapter(
    var items: ArrayList<MixViewModel> = ArrayList(),
    private val favoriteListener: (Mix) -> Unit,
    private val eventListener: (Int) -> Unit
) : RecyclerView.Adapter<RockMyWorldRecyclerViewAdapter.RMWViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RMWViewHolder {
        return RMWViewHolder(
            parentViewGroup = parent,
            resourceId = R.layout.layout_rock_my_world_list_item
        )
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: RMWViewHolder, position: Int) {
        holder.bind(items[position])
        // Click listeners are set again on every bind because holders are recycled across
        // positions, and a stale listener would report the wrong row.
        holder.onFavoriteImageViewClick {
            favoriteListener.invoke(items[position].mix)
        }

        holder.itemView.setOnClickListener {
            eventListener.invoke(position)
        }
    }

    /**
     * The payload contents are never read: any non-empty list counts as a now-playing change. An
     * empty list falls through to the base call, which runs the full two-argument bind.
     */
    override fun onBindViewHolder(holder: RMWViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            val statusChange = items[position].isCurrent
            holder.setNowPlayingVisibility(statusChange)
        }
    }

    class RMWViewHolder(
        parentViewGroup: ViewGroup,
        @LayoutRes resourceId: Int
    ) : BaseViewHolder(parentViewGroup, resourceId) {
        private val titleTextView: TextView = itemView.findViewById(com.cytelix.challenge.pullups.R.id.titleTextView)
        private val bpmTextView: TextView = itemView.findViewById(R.id.bpmTextView)
        private val albumImageView: ImageView = itemView.findViewById(R.id.albumImageView)
        private val favoriteImageView: ImageView = itemView.findViewById(R.id.favoriteImageView)
        private val nowPlayingTextView: TextView = itemView.findViewById(R.id.nowPlayingTextView)

        fun bind(item: MixViewModel) {
            titleTextView.text = item.mix.title
            // For example, a bpm of 128 is shown as "BPM: 128".
            bpmTextView.text = "BPM: ${item.mix.bpm}"
            // Glide shows the gray music placeholder until the image from
            // RockMyWorldUtil.setupImage loads into the album view.
            Glide.with(itemView)
                .applyDefaultRequestOptions(
                    RequestOptions()
                        .placeholder(R.drawable.ic_music_gray)
                )
                .load(RockMyWorldUtil.setupImage(item.mix.art))
                .into(albumImageView)
            favoriteImageView.isSelected = item.isFavorite
            // GONE rather than INVISIBLE, so the label takes no space in rows that are not
            // current.
            nowPlayingTextView.visibility = if (item.isCurrent) View.VISIBLE else View.GONE
        }

        fun onFavoriteImageViewClick(listener: () -> Unit) {
            favoriteImageView.setOnClickListener { listener.invoke() }
        }

        fun setNowPlayingVisibility(isVisible: Boolean) {
            nowPlayingTextView.visibility = if (isVisible) View.VISIBLE else View.GONE
        }
    }
}
