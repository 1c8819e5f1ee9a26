/*
 * Feeds the horizontal thumbnail strip: each row shows one App image loaded with Glide, nearly
 * opaque when it is the selected position and faded otherwise. A tap reports its position to the
 * callback and marks that row selected, and the activity also calls setSelectedItemPosition on
 * page changes.
 */
package com.cytelix.challenge.ui.moreapps

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.cytelix.challenge.R

class MoreAppsRecyclerViewAdapter(
    private val context: Context,
    private val items: ArrayList<App>,
    private val onItemSelectedListener: (pos: Int) -> Unit
) : RecyclerView.Adapter<MoreAppsRecyclerViewAdapter.ViewHolder>() {

    private var selectedItemPosition: Int = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_more_apps_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Clears a recycled view's old image so it does not show while Glide loads the new one.
        holder.appImage.setImageBitmap(null)
        Glide.with(context)
            .applyDefaultRequestOptions(RequestOptions().placeholder(0))
            .load(items[position].image)
            .into(holder.appImage)
        // imageAlpha runs from 0 to 255, so unselected thumbnails are drawn at about 40 percent.
        holder.appImage.imageAlpha = if (position == this.selectedItemPosition) 250 else 100
        holder.itemView.setOnClickListener {
            onItemSelectedListener.invoke(position)
            setSelectedItemPosition(position)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var appImage: ImageView = itemView.findViewById(R.id.app_image)
    }

    fun setSelectedItemPosition(position: Int) {
        selectedItemPosition = position
        // Rebinds every row, so both the old and new selections redraw their alpha.
        notifyDataSetChanged()
    }

}
