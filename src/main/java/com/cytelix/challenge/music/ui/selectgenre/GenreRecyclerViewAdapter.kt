/*
 * Lists genres as tiles, each with an image, a name and a check mark, and reports the position of
 * a tapped tile to eventListener. A full bind sets the image, the text and the selection state. A
 * rebind with any non-empty payload only refreshes the selection from the item's isSelected flag.
 * So the owner must change that flag in items before it notifies the row.
 */
package com.cytelix.challenge.music.ui.selectgenre

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.LayoutRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.cytelix.challenge.R
import com.cytelix.challenge.ui.base.BaseViewHolder

class GenreRecyclerViewAdapter(
    var items: ArrayList<GenreViewModel> = ArrayList(),
    private val eventListener: (Int) -> Unit
) : RecyclerView.Adapter<GenreRecyclerViewAdapter.GenreViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GenreViewHolder {
        return GenreViewHolder(
            parentViewGroup = parent,
            resourceId = R.layout.genre_list_item
        )
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: GenreViewHolder, position: Int) {
        holder.bind(items[position])
        // The tap reports only the index, and the owner looks up the item and toggles it.
        holder.itemView.setOnClickListener {
            eventListener.invoke(position)
        }
    }

    /**
     * An empty payload list makes the base call run the full bind, while any payload skips the
     * image and text work.
     */
    override fun onBindViewHolder(holder: GenreViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            holder.updateSelectedStatus(items[position].isSelected)
        }
    }

    class GenreViewHolder(
        parentViewGroup: ViewGroup,
        @LayoutRes resourceId: Int
    ) : BaseViewHolder(parentViewGroup, resourceId) {
        private val genreImageView: ImageView = itemView.findViewById(R.id.genreImageView)
        private val genreTextView: TextView = itemView.findViewById(R.id.genreTextView)
        private val checkImageView: ImageView = itemView.findViewById(R.id.checkImageView)
        private val rootConstraintLayout: ConstraintLayout = itemView.findViewById(R.id.rootConstraintLayout)

        fun bind(genreViewModel: GenreViewModel) {
            genreImageView.setImageResource(genreViewModel.imageId)
            genreTextView.text = genreViewModel.name
            updateSelectedStatus(genreViewModel.isSelected)
        }

        /**
         * The check mark and the root layout's selected state follow the same flag, so a full bind
         * and a payload rebind look the same.
         */
        fun updateSelectedStatus(status: Boolean) {
            checkImageView.visibility = if (status) View.VISIBLE else View.GONE
            rootConstraintLayout.isSelected = status
        }
    }
}
