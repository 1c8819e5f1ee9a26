/*
 * Builds a plain alert dialog with a title, a message and an OK button that runs onOkClick.
 */
package com.cytelix.challenge.ui.subscription.confirmation

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.cytelix.challenge.R

/**
 * Shown after a purchase: thanks the user and offers to save the subscription to a Google account.
 */
class SubscriptionConfirmationDialogFragment(private val onOkClick: () -> Unit = {}) : DialogFragment() {

    // A copy that the fragment manager re-creates through the no-argument constructor gets the
    // empty default action.
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.subscription_confirmation_title)
            .setMessage(R.string.subscription_confirmation_message)
            .setPositiveButton(android.R.string.ok) { _, _ -> onOkClick() }
            .create()
}
