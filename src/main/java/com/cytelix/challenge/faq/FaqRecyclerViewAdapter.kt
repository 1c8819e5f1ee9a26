/*
 * Binds each post to a LayoutFaqItemBinding row, renders its content as HTML, and keeps expansion
 * state in a set of positions.
 */
package com.cytelix.challenge.faq

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import com.cytelix.challenge.databinding.LayoutFaqItemBinding

/**
 * A row per post: the title, and the content shown while the row is expanded (a tap toggles it).
 */
class FaqRecyclerViewAdapter(private val posts: List<Post>) : RecyclerView.Adapter<FaqRecyclerViewAdapter.ViewHolder>() {

    /**
     * Positions, not posts, are stored; the set lives as long as the adapter and starts empty, so
     * every row begins collapsed.
     */
    private val expandedPositions = HashSet<Int>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutFaqItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val post = posts[position]
        val expanded = position in expandedPositions
        holder.binding.title.text = post.title
        // Legacy mode renders the HTML with block elements separated by blank lines.
        holder.binding.content.text = HtmlCompat.fromHtml(post.content, HtmlCompat.FROM_HTML_MODE_LEGACY)
        holder.binding.content.visibility = if (expanded) View.VISIBLE else View.GONE
        holder.binding.expandImage.rotation = if (expanded) 180f else 0f
        holder.binding.root.setOnClickListener {
            val pos = holder.bindingAdapterPosition
            // remove returns false when the position was not expanded, so this one line toggles
            // it: remove if present, else add. notifyItemChanged then rebinds the row with the new
            // visibility and arrow rotation.
            if (!expandedPositions.remove(pos)) expandedPositions.add(pos)
            notifyItemChanged(pos)
        }
    }

    override fun getItemCount() = posts.size

    class ViewHolder(val binding: LayoutFaqItemBinding) : RecyclerView.ViewHolder(binding.root)
}
