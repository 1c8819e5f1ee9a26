// Stand-in for the maker's rate-me library com.cytelix.rateme (not served): its dialog, a plain
// AlertDialog with rate (opens the app's store page), feedback and later.
package com.cytelix.rateme.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.cytelix.rateme.AppRater
import com.cytelix.rateme.AppRaterActionsInterceptorProxy

class RateMeDialogFragment : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext()
        return AlertDialog.Builder(context)
            .setTitle("Enjoying the app?")
            .setMessage("Please take a moment to rate it or tell us what to improve.")
            .setPositiveButton("Rate") { _, _ ->
                AppRater.onAnswered()
                AppRaterActionsInterceptorProxy.onRateTriggered()
                try {
                    startActivity(
                        Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=${context.packageName}"))
                    )
                } catch (e: ActivityNotFoundException) {
                }
            }
            .setNeutralButton("Feedback") { _, _ ->
                AppRater.onAnswered()
                AppRaterActionsInterceptorProxy.onFeedbackTriggered()
            }
            .setNegativeButton("Later", null)
            .create()
    }
}
