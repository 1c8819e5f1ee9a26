/*
 * Builds platform AlertDialogs in four shapes and sends their button presses to a DialogListener
 * or, for list dialogs, to an index callback. Each method returns the dialog without showing it,
 * so the caller decides when to call show() and may still change it first. In the confirm
 * variants, a cancel (a back press or an outside tap on a cancelable dialog) reports the same
 * negative result as the negative button.
 */
package com.cytelix.challenge.util.dialog

import android.app.AlertDialog
import android.content.Context

import com.cytelix.challenge.R

object DialogFactory {

    /**
     * Both button labels come from string resources, so the caller supplies only the message.
     */
    fun createAlertDialog(
        context: Context,
        message: String,
        listener: DialogListener
    ): AlertDialog {
        return AlertDialog.Builder(context)
            .setMessage(message)
            .setPositiveButton(
                context.getString(R.string.yes)
            ) { _, _ ->
                listener.onPositiveResult()
            }
            .setNegativeButton(
                context.getString(R.string.no)
            ) { _, _ ->
                listener.onNegativeResult()
            }
            .setOnCancelListener {
                listener.onNegativeResult()
            }
            .create()
    }

    /**
     * There is no negative button here, so onNegativeResult can fire only through a cancel.
     */
    fun createSimpleAlertDialog(
        context: Context,
        message: String,
        listener: DialogListener
    ): AlertDialog {
        return AlertDialog.Builder(context)
            .setMessage(message)
            .setPositiveButton(
                context.getString(R.string.ok)
            ) { _, _ ->
                listener.onPositiveResult()
            }
            .setOnCancelListener {
                listener.onNegativeResult()
            }
            .create()
    }

    /**
     * The callback receives the zero-based position in items, so tapping the second entry passes
     * 1. No cancel handler is set, so dismissing the list reports nothing.
     */
    fun createAlertDialogWithOptions(
        context: Context,
        title: String,
        items: Array<String>,
        onItemSelectedListener: (index: Int) -> Unit
    ): AlertDialog {
        return AlertDialog.Builder(context)
            .setTitle(title)
            .setItems(items) { _, which ->
                onItemSelectedListener(which)
            }
            .create()
    }

    /**
     * This is wired the same way as createAlertDialog, but the caller supplies the title and both
     * button labels.
     */
    fun createAlertDialogWithTitleAndButtons(
        context: Context,
        title: String,
        message: String,
        positiveButton: String,
        negativeButton: String,
        listener: DialogListener
    ): AlertDialog {
        return AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(
                positiveButton
            ) { _, _ ->
                listener.onPositiveResult()
            }
            .setNegativeButton(
                negativeButton
            ) { _, _ ->
                listener.onNegativeResult()
            }
            .setOnCancelListener {
                listener.onNegativeResult()
            }
            .create()
    }
}
