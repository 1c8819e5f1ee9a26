/*
 * Shows a consent screen as a RecyclerView list with one header row and expandable rows for each
 * piece of software. Each item's `itemType` decides which holder is built and bound. Binding a
 * software row also attaches click listeners that pass the row's adapter position to
 * `ConsentManagementItemListener`. The listener's owner changes `items` and rebinds, and the
 * holder then redraws expand state, accept or decline checkboxes and the terms link from the
 * item's flags.
 */
package com.cytelix.challenge.ui.consentmanagement

import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.cytelix.challenge.R
import com.cytelix.challenge.ui.base.BaseViewHolder

/**
 * `items` is the caller's own list and is read by index on every bind. Any change to it becomes
 * visible only after the owner calls one of RecyclerView's notify methods, so the row count and
 * view types stay consistent.
 */
class ConsentManagementOptionsAdapter(
    val items: ArrayList<BaseConsentViewModel>,
    private val itemListener: ConsentManagementItemListener
) : RecyclerView.Adapter<BaseViewHolder>() {

    /**
     * Only the header and software item types have layouts here. Any other `itemType` in `items`
     * fails fast with an exception when its row is created.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return when (viewType) {
            ConsentItemType.CONSENT_MANAGEMENT_LIST_HEADER.value -> HeaderViewHolder(
                parent,
                R.layout.layout_consent_management_header_list_item
            )
            ConsentItemType.CONSENT_MANAGEMENT_LIST_SOFTWARE_ITEM.value -> SoftwareViewHolder(
                parent,
                R.layout.layout_consent_management_software_list_item
            )
            else -> throw IllegalArgumentException("View type: $viewType is not supported here.")
        }
    }

    override fun getItemCount() = items.size

    /**
     * Listeners are set again on every bind. `setOnClickListener` replaces the previous callback,
     * so a recycled holder drops the callbacks of the position it showed before. Each lambda keeps
     * the position value from the moment of binding.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        when (getItemViewType(position)) {
            ConsentItemType.CONSENT_MANAGEMENT_LIST_HEADER.value -> (holder as HeaderViewHolder)
                .bind(items[position] as HeaderConsentViewModel)
            ConsentItemType.CONSENT_MANAGEMENT_LIST_SOFTWARE_ITEM.value -> (holder as SoftwareViewHolder)
                .run {
                    bind(items[position] as SoftwareConsentViewModel)
                    addOnItemSelectedListener {
                        itemListener.onItemSelected(position)
                    }
                    addOnItemAcceptListener {
                        itemListener.onItemAccepted(position, it)
                    }
                    // The URL is looked up in `items` when the click happens, not when the row is
                    // bound. A `termsUrl` changed in place therefore takes effect without a
                    // rebind.
                    addTermsClickListener {
                        itemListener.showTermsUrl(
                            position,
                            (items[position] as SoftwareConsentViewModel).termsUrl
                        )
                    }
                }
            else -> throw IllegalArgumentException("View type: ${getItemViewType(position)} is not supported here.")
        }
    }

    /**
     * The view type is the enum's integer `value`. `onCreateViewHolder` and `onBindViewHolder`
     * compare against that same integer.
     */
    override fun getItemViewType(position: Int): Int {
        return items[position].itemType.value
    }

    class HeaderViewHolder(
        parentViewGroup: ViewGroup,
        resourceId: Int
    ) : BaseViewHolder(parentViewGroup, resourceId) {

        private val contentTextView: TextView = itemView.findViewById(R.id.contentTextView)

        fun bind(item: HeaderConsentViewModel) {
            contentTextView.text = item.content
        }
    }

    class SoftwareViewHolder(
        parentViewGroup: ViewGroup,
        resourceId: Int
    ) : BaseViewHolder(parentViewGroup, resourceId) {

        private val expandImageView: ImageView = itemView.findViewById(R.id.expandImageView)
        private val titleTextView: TextView = itemView.findViewById(R.id.titleTextView)
        private val acceptedTextView: TextView = itemView.findViewById(R.id.acceptedTextView)
        private val acceptResultImageView: ImageView =
            itemView.findViewById(R.id.acceptResultImageView)
        private val companyLogoImageView: ImageView = itemView.findViewById(R.id.companyLogoImageView)
        private val descriptionTextView: TextView = itemView.findViewById(R.id.descriptionTextView)
        private val companyTermsTextView: TextView = itemView.findViewById(R.id.companyTermsTextView)
        private val okCheckBox: CheckBox = itemView.findViewById(R.id.okCheckBox)
        private val noCheckBox: CheckBox = itemView.findViewById(R.id.noCheckBox)

        /**
         * `isCurrent` marks the expanded row, and the expand icon's selected state tracks it.
         */
        fun bind(item: SoftwareConsentViewModel) {
            expandImageView.isSelected = item.isCurrent
            if (item.isCurrent) {
                setDetailsVisibility(View.VISIBLE)
            } else {
                setDetailsVisibility(View.GONE)
            }
            titleTextView.text = item.title
            // Two flags drive the result icon's state drawable: selected means a choice was made,
            // and enabled means that choice was accept.
            acceptResultImageView.isSelected = item.wasSelected
            acceptResultImageView.isEnabled = item.isAccept
            acceptedTextView.isEnabled = item.wasSelected
            companyLogoImageView.setBackgroundResource(item.logoId)
            descriptionTextView.text = item.description
            companyTermsTextView.text = item.name
            // There are three possible states. Not yet chosen leaves both boxes unchecked,
            // accepted checks only OK, and chosen but declined checks only No.
            okCheckBox.isChecked = item.wasSelected && item.isAccept
            noCheckBox.isChecked = item.wasSelected && !item.isAccept
            // This check must run after `setDetailsVisibility`, which has just made the terms text
            // visible for an expanded row. A blank URL therefore hides the link even when the row
            // is expanded.
            if (item.termsUrl.isBlank()) {
                companyTermsTextView.visibility = View.GONE
            }
        }

        /**
         * Tapping any of these four header views counts as selecting the row. The owner usually
         * responds by toggling `isCurrent` and rebinding.
         */
        fun addOnItemSelectedListener(listener: () -> Unit) {
            expandImageView.setOnClickListener {
                listener.invoke()
            }
            titleTextView.setOnClickListener {
                listener.invoke()
            }
            acceptedTextView.setOnClickListener {
                listener.invoke()
            }
            acceptResultImageView.setOnClickListener {
                listener.invoke()
            }
        }

        /**
         * Both boxes report whether the user accepts. OK sends its new checked state. No sends the
         * inverse of its own, so tapping an unchecked No checks it and sends false.
         */
        fun addOnItemAcceptListener(listener: (accepted: Boolean) -> Unit) {
            okCheckBox.setOnClickListener {
                listener.invoke(okCheckBox.isChecked)
            }
            noCheckBox.setOnClickListener {
                listener.invoke(!noCheckBox.isChecked)
            }
        }

        fun addTermsClickListener(listener: () -> Unit) {
            companyTermsTextView.setOnClickListener {
                listener.invoke()
            }
        }

        private fun setDetailsVisibility(visibility: Int) {
            companyLogoImageView.visibility = visibility
            descriptionTextView.visibility = visibility
            companyTermsTextView.visibility = visibility
            okCheckBox.visibility = visibility
            noCheckBox.visibility = visibility
        }
    }

    /**
     * Every callback carries the adapter position of the row that was tapped. `showTermsUrl` also
     * receives that item's `termsUrl`.
     */
    interface ConsentManagementItemListener {
        fun onItemSelected(position: Int)
        fun onItemAccepted(position: Int, value: Boolean)
        fun showTermsUrl(position: Int, url: String)
    }
}
