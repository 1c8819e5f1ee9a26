/*
 * Binds mix view models to list rows and forwards taps to the two callbacks given at construction.
 * Each holder looks up its views once. Its bind method loads the artwork through Glide with a
 * placeholder, then fills title, genres, bpm, rating, votes and the favorite state. Favorite-icon
 * taps report the row position, while taps on the whole row report the underlying Mix. A
 * notification that carries a payload only refreshes the favorite icon, and one without a payload
 * redoes the full bind.
 */
package com.cytelix.challenge.music.ui.selectmix

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.quamevio.sdk.models.Mix
import com.cytelix.challenge.R
import com.cytelix.challenge.music.util.rockmyworld.RockMyWorldUtil
import com.cytelix.challenge.ui.base.BaseViewHolder

/**
 * The items list is public and mutable, so the owner can swap it wholesale; it must then notify
 * the adapter itself.
 */
class MixesRecyclerViewAdapter(
    var items: ArrayList<SelectMixViewModel> = arrayListOf(),
    private val favoriteListener: (Int) -> Unit,
    private val eventListener: (Mix) -> Unit
) : RecyclerView.Adapter<MixesRecyclerViewAdapter.MixViewHolder>() {

    class MixViewHolder(parentViewGroup: ViewGroup, resourceId: Int) :
        BaseViewHolder(parentViewGroup, resourceId) {

        private val albumImageView: ImageView = itemView.findViewById(R.id.albumImageView)
        private val titleTextView: TextView = itemView.findViewById(com.cytelix.challenge.pullups.R.id.titleTextView)
        private val genreTextView: TextView = itemView.findViewById(R.id.genreTextView)
        private val bpmTextView: TextView = itemView.findViewById(R.id.bpmTextView)
        private val mixRatingBar: RatingBar = itemView.findViewById(R.id.mixRatingBar)
        private val numberOfVotesTextView: TextView = itemView.findViewById(R.id.numberOfVotesTextView)
        private val favoritesImageView: ImageView = itemView.findViewById(R.id.favoritesImageView)

        fun bind(mix: SelectMixViewModel) {
            // The placeholder is shown while the image loads, and again if the URL from
            // RockMyWorldUtil fails to load.
            Glide.with(itemView)
                .applyDefaultRequestOptions(
                    RequestOptions()
                        .placeholder(R.drawable.ic_audiotrack_music)
                )
                .load(RockMyWorldUtil.setupImage(mix.image)).into(albumImageView)
            titleTextView.text = mix.title
            genreTextView.text = mix.genres
            bpmTextView.text = mix.bpm
            mixRatingBar.rating = mix.rating
            numberOfVotesTextView.text = mix.votes
            favoritesImageView.isSelected = mix.isFavorite
        }

        fun onFavoriteImageViewClick(listener: () -> Unit) {
            favoritesImageView.setOnClickListener {
                listener()
            }
        }

        fun updateSelectedStatus(isFavorite: Boolean) {
            favoritesImageView.isSelected = isFavorite
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MixViewHolder {
        return MixViewHolder(parent, R.layout.mixes_list_item)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: MixViewHolder, position: Int) {
        holder.bind(items[position])
        // The lambda captures the position passed to this bind, and the payload-only path below
        // does not re-register it.
        holder.onFavoriteImageViewClick {
            favoriteListener.invoke(position)
        }
        holder.itemView.setOnClickListener {
            eventListener.invoke(items[position].mix)
        }
    }

    override fun onBindViewHolder(holder: MixViewHolder, position: Int, payloads: MutableList<Any>) {
        // An empty payload falls through to the base implementation, which calls the two-argument
        // onBindViewHolder for a full rebind.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            // The state is read from items, so the model at this position must already hold the
            // new flag when the change is notified.
            holder.updateSelectedStatus(items[position].isFavorite)
        }
    }
}
