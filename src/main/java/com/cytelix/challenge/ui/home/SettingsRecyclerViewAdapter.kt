/*
 * Shows a list of settings rows in a RecyclerView, picking a holder class and layout from each
 * item's viewType. RecyclerView asks getItemViewType for a position, builds a holder for that type
 * in onCreateViewHolder, then onBindViewHolder casts the holder and the item to match and fills
 * the row. Every holder reports taps through the one eventListener given to the constructor,
 * passing the item's action and the row's position.
 */
package com.cytelix.challenge.ui.home

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.cytelix.challenge.R
import com.cytelix.challenge.ui.base.BaseViewHolder
import com.cytelix.challenge.util.settings.ButtonSettingsViewModel
import com.cytelix.challenge.util.settings.SettingsAction
import com.cytelix.challenge.util.settings.SettingsFactory
import com.cytelix.challenge.util.settings.SimpleSettingsViewModel
import com.cytelix.challenge.util.settings.SwitchButtonSettingsViewModel

/**
 * items is read live by getItemCount and getItemViewType, so after changing it the adapter must be
 * notified before RecyclerView shows the change.
 */
class SettingsRecyclerViewAdapter(
    val items: ArrayList<SimpleSettingsViewModel>,
    private val eventListener: (SettingsAction, id: Int) -> Unit
): RecyclerView.Adapter<BaseViewHolder>() {
    
    // view types: 1 simple, 2 button, 3 switch button, 4 simple with restricted icon
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // The type comes from getItemViewType, so an item whose viewType is not one of these four
        // constants throws IllegalArgumentException here when its row is first created.
        return when (viewType) {
            SettingsFactory.SIMPLE_ITEM -> {
                SimpleViewHolder(parent, R.layout.settings_list_simple_item)
            }
            SettingsFactory.BUTTON_ITEM -> {
                ButtonViewHolder(parent, R.layout.settings_list_button_item)
            }
            SettingsFactory.SWITCH_BUTTON_ITEM -> {
                SwitchViewHolder(parent, R.layout.settings_list_switch_button_item)
            }
            SettingsFactory.SIMPLE_RESTRICTED_ICON_ITEM -> {
                SimpleViewHolder(parent, R.layout.settings_list_simple_restricted_icon_item)
            }
            else -> throw IllegalArgumentException("View type: $viewType is not supported here.")
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        when (getItemViewType(position)) {
            // Both simple types share SimpleViewHolder and differ only in the layout chosen at
            // creation, so binding reads just the base item fields.
            SettingsFactory.SIMPLE_ITEM, SettingsFactory.SIMPLE_RESTRICTED_ICON_ITEM -> {
                (holder as SimpleViewHolder).bind(position, items[position], eventListener)
            }
            // The item cast is a precondition: an item with BUTTON_ITEM as its viewType must be a
            // ButtonSettingsViewModel, or binding throws ClassCastException. The same holds for
            // SWITCH_BUTTON_ITEM and SwitchButtonSettingsViewModel.
            SettingsFactory.BUTTON_ITEM -> {
                (holder as ButtonViewHolder).bind(position, items[position] as ButtonSettingsViewModel, eventListener)
            }
            SettingsFactory.SWITCH_BUTTON_ITEM -> {
                (holder as SwitchViewHolder).bind(position, items[position] as SwitchButtonSettingsViewModel, eventListener)
            }
            else -> throw IllegalArgumentException("View type: ${getItemViewType(position)} is not supported here.")
        }
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].viewType
    }

    /**
     * Views are looked up once per holder and reused across binds. itemView must contain all three
     * ids, because a missing one makes the non-null property assignment throw.
     */
    class ButtonViewHolder(parentViewGroup: ViewGroup, resourceId: Int ): BaseViewHolder(parentViewGroup, resourceId) {

        private val titleTextView: TextView = itemView.findViewById(R.id.titleTextView)
        private val resetTextView: TextView = itemView.findViewById(R.id.resetTextView)
        private val iconImageView: ImageView = itemView.findViewById(R.id.iconImageView)

        fun bind(
            position: Int,
            viewModel: ButtonSettingsViewModel,
            eventListener: (SettingsAction, id: Int) -> Unit
        ) {
            titleTextView.text = viewModel.title
            iconImageView.setImageResource(viewModel.iconId)
            resetTextView.text = viewModel.buttonText
            // The listener covers the whole row, not only resetTextView, and is replaced on each
            // bind. The id passed is the adapter position at bind time, for example 3 for the
            // fourth row.
            itemView.setOnClickListener {
                eventListener(viewModel.action, position)
            }
        }
    }

    class SimpleViewHolder(parentViewGroup: ViewGroup, resourceId: Int ): BaseViewHolder(parentViewGroup, resourceId) {

        private val titleTextView: TextView = itemView.findViewById(R.id.titleTextView)
        private val iconImageView: ImageView = itemView.findViewById(R.id.iconImageView)

        fun bind(
            position: Int,
            viewModel: SimpleSettingsViewModel,
            eventListener: (SettingsAction, id: Int) -> Unit
        ) {
            titleTextView.text = viewModel.title
            iconImageView.setImageResource(viewModel.iconId)
            // The position is captured when the row is bound and passed to the listener as the id,
            // alongside the item's action.
            itemView.setOnClickListener {
                eventListener(viewModel.action, position)
            }
        }
    }

    class SwitchViewHolder(parentViewGroup: ViewGroup, resourceId: Int ): BaseViewHolder(parentViewGroup, resourceId) {

        private val titleTextView: TextView = itemView.findViewById(R.id.titleTextView)
        private val iconImageView: ImageView = itemView.findViewById(R.id.iconImageView)
        private val switchButton: SwitchCompat = itemView.findViewById(R.id.switchButton)

        fun bind(
            position: Int,
            viewModel: SwitchButtonSettingsViewModel,
            eventListener: (SettingsAction, id: Int) -> Unit
        ) {
            titleTextView.text = viewModel.title
            iconImageView.setImageResource(viewModel.iconId)
            // The checked state is set from the item on every bind, with the previous row's
            // listener removed first so that setting it does not report that row's action.
            switchButton.setOnCheckedChangeListener(null)
            switchButton.isChecked = viewModel.switchValue
            // Fires on any checked change after binding, with the item's action and the bound
            // position. The new checked value itself is not passed on.
            switchButton.setOnCheckedChangeListener { _, _ ->
                eventListener(viewModel.action, position)
            }
        }
    }
}
