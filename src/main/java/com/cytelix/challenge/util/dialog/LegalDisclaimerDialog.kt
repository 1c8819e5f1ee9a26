/*
 * Shows a legal disclaimer dialog with a tappable privacy policy link, an OK button that dismisses
 * it, and the app version label. onCreate inflates the binding first, and every setup step then
 * reads it, so they must run in that order. The version label also acts as a hidden tap counter
 * whose state lives in two fields. Reaching the count asks Firebase Messaging for the device token
 * and shows it in a second dialog that can copy it to the clipboard. A flag shared with that
 * dialog's listener keeps a second token dialog from opening while one is up.
 */
package com.cytelix.challenge.util.dialog

import android.app.AlertDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.messaging.FirebaseMessaging
import com.cytelix.challenge.R
import com.cytelix.challenge.databinding.LayoutLegalDisclaimerDialogBinding
import com.cytelix.challenge.ui.base.BaseDialog
import com.cytelix.challenge.util.ResourceProvider

import java.util.concurrent.TimeUnit

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class LegalDisclaimerDialog(context: Context) : BaseDialog(context), KoinComponent {

    private lateinit var binding: LayoutLegalDisclaimerDialogBinding

    private val resourceProvider by inject<ResourceProvider>()

    private val PRIVACY_POLICY = "https://www.example-vendor.example/privacy-policy"

    /**
     * Holds the most recent token dialog and is replaced each time a new one is built.
     */
    private var alertDialog: AlertDialog? = null

    /**
     * Counts taps inside the current window and returns to 0 after reaching 10 or when a tap lands
     * outside the window.
     */
    private var fcmTokenGenerateCounter: Int = 0

    /**
     * Start of the tap window in epoch milliseconds, where 0L means no window is open and the next
     * tap opens one.
     */
    private var fcmTokenGenerateStartTime: Long = 0L

    /**
     * True from show() until either button is pressed, and checked before another token dialog is
     * built.
     */
    internal var isShowingAlertDialog = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LayoutLegalDisclaimerDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupPrivacyPolicyTextView()
        setupOkButton()
        setupVersionName()
        getFCMToken()
    }

    private fun setupPrivacyPolicyTextView() {
        binding.privacyPolicyTextView.text = PRIVACY_POLICY
        binding.privacyPolicyTextView.setOnClickListener {
            // Wrapping the VIEW intent in a chooser lets the user pick which app opens the link
            // each time.
            context.startActivity(
                Intent.createChooser(
                    Intent(Intent.ACTION_VIEW, Uri.parse(PRIVACY_POLICY)),
                    "Open with..."
                )
            )
        }
    }

    private fun setupOkButton() {
        binding.okButton.setOnClickListener {
            dismiss()
        }
    }

    private fun setupVersionName() {
        binding.appVersionTextView.text = "V.${resourceProvider.getVersionName()}"
    }

    // Ten taps on the version label within one minute show the FCM token.
    private fun getFCMToken() {
        binding.appVersionTextView.setOnClickListener {
            if (fcmTokenGenerateStartTime == 0L) {
                fcmTokenGenerateStartTime = System.currentTimeMillis()
            }

            // For example, a first tap at t=0 opens the window and counts as 1, and nine more taps
            // before 60000 ms bring the count to 10. A tap at 61 s instead clears both fields
            // without being counted, so the tap after it opens a fresh window.
            val shouldCountClick =
                (System.currentTimeMillis() - fcmTokenGenerateStartTime) < TimeUnit.MINUTES.toMillis(
                    1
                )

            if (shouldCountClick) {
                fcmTokenGenerateCounter++
            } else {
                fcmTokenGenerateCounter = 0
                fcmTokenGenerateStartTime = 0L
            }


            // Both fields reset after the request, so another ten taps are needed. The token
            // arrives asynchronously, so the dialog appears some time after the tenth tap.
            if (fcmTokenGenerateCounter == 10) {
                showFCMToken()
                fcmTokenGenerateCounter = 0
                fcmTokenGenerateStartTime = 0L
            }
        }
    }

    private fun showFCMToken() {
        FirebaseMessaging.getInstance().token
            .addOnCompleteListener(OnCompleteListener { task ->
                if (!task.isSuccessful)
                    return@OnCompleteListener

                val result = task.result
                // The flag is set only once the dialog is shown, which keeps repeated ten-tap
                // bursts from stacking dialogs.
                if (!isShowingAlertDialog) {
                    alertDialog = DialogFactory.createAlertDialogWithTitleAndButtons(
                        context = context,
                        title = resourceProvider.getString(R.string.fcm_registration_token),
                        message = result!!,
                        positiveButton = resourceProvider.getString(R.string.fcm_copy_to_clipboard),
                        negativeButton = resourceProvider.getString(R.string.fcm_cancel),
                        object : DialogListener {
                            override fun onPositiveResult() {
                                isShowingAlertDialog = false
                                copyShareTextToClipboard(result)
                            }

                            override fun onNegativeResult() {
                               isShowingAlertDialog = false
                            }
                        }
                    )

                    alertDialog?.let {
                        isShowingAlertDialog = true
                        // The dialog is non-cancelable, so back presses and outside taps do not
                        // close it. Only the two buttons do, and each clears the flag.
                        it.setCancelable(false)
                        it.show()
                    }
                }
            })
    }

    /**
     * Puts the text on the system clipboard as a plain-text primary clip, replacing whatever was
     * there.
     */
    internal fun copyShareTextToClipboard(text: String) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("label", text)
        clipboard.setPrimaryClip(clip)
    }
}
