/*
 * Asks the user to allow notifications: on Android 13 and later through the runtime permission
 * launcher, and on earlier versions through a non-cancelable dialog that can open the app's system
 * settings. showAlertDialog builds the dialog and shows it after a short delay. Either button
 * records a checked flag in SharedPrefHelper through PushNotificationManager, and from then on
 * PushNotificationManager reports notifications as enabled.
 */
package com.cytelix.challenge.notification

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.FragmentActivity
import com.cytelix.challenge.R
import com.cytelix.challenge.ui.settings.SharedPrefHelper
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber

object NotificationPermissionManager : KoinComponent {
    /**
     * Request code passed to startActivityForResult when settings are opened, so the result
     * reaches the activity's onActivityResult with this value.
     */
    const val REQUEST_CODE_ENABLE_NOTIFICATION = 555

    private val sharedPrefHelper by inject<SharedPrefHelper>()

    @JvmOverloads
    fun launchPermission(
        launcher: ActivityResultLauncher<String>,
        activity: FragmentActivity,
        title: String? = null,
        message: String? = null,
        onCancel: (() -> Unit)? = null
    ) {
        // POST_NOTIFICATIONS is a runtime permission only from Android 13; here the launcher's
        // callback handles the outcome and no dialog is shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            launcher.launch(Manifest.permission.POST_NOTIFICATIONS)
            return
        }

        showNotificationsBlockedWarning(activity, title, message, onCancel)
    }

    fun isNotificationEnabled(context: Context): Boolean {
        val isEnabled = NotificationManagerCompat.from(context).areNotificationsEnabled()
        Timber.i("Notification enabled: $isEnabled")
        return isEnabled
    }

    @JvmOverloads
    fun showNotificationsBlockedWarning(
        activity: FragmentActivity,
        title: String? = null,
        message: String? = null,
        onCancel: (() -> Unit)? = null
    ) {
        // A null argument falls back to the default string resource, while an empty string is kept
        // as given.
        val finalTitle =
            title ?: activity.getString(R.string.notification_permission_check_alert_title)
        val finalMessage =
            message ?: activity.getString(R.string.notification_permission_check_alert_text)

        showAlertDialog(
            activity,
            finalTitle,
            finalMessage,
            activity.getString(R.string.settings),
            activity.getString(R.string.text_dismiss),
            { dialog, _ ->
                dialog?.dismiss()
                PushNotificationManager.markAsChecked()
                showSettings(activity, REQUEST_CODE_ENABLE_NOTIFICATION)
            },
            { dialog, _ ->
                dialog?.dismiss()
                PushNotificationManager.markAsChecked()
                onCancel?.invoke()
            }
        )
    }

    private fun showAlertDialog(
        activity: Activity?,
        title: String,
        message: String,
        okButton: String,
        cancelButton: String,
        positiveOnClickListener: DialogInterface.OnClickListener,
        negativeOnClickListener: DialogInterface.OnClickListener
    ) {
        // A destroyed or finishing activity can't host a window, so nothing is shown in that case.
        if (activity != null && !activity.isDestroyed && !activity.isFinishing) {
            val builder = AlertDialog.Builder(activity)
            builder.setTitle(title).setMessage(message)
            builder.setPositiveButton(okButton, positiveOnClickListener)
            builder.setNegativeButton(cancelButton, negativeOnClickListener)

            val dialog = builder.create()
            // Back presses and outside taps don't dismiss the dialog, so the user must pick a
            // button, and either button sets the checked flag.
            dialog.setCancelable(false)
            showNotificationsBlockedWarning(activity, dialog)
        }
    }

    private fun showNotificationsBlockedWarning(activity: Activity, alertDialog: AlertDialog) {
        // Handler() binds to the calling thread's Looper, so this must run on a thread that has
        // one. The activity state is checked again because the activity may finish during the 50
        // ms delay.
        Handler().postDelayed({
            if (activity.isFinishing || activity.isDestroyed) {
                return@postDelayed
            }
            try {
                alertDialog.show()
            } catch (e: RuntimeException) {
                Timber.e(e.localizedMessage)
            }
        }, 50)
    }

    private fun showSettings(activity: Activity, requestCode: Int) {
        val intent = Intent()
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        // Opens the details page of the package com.cytelix.challenge.pullups.
        val uri: Uri = Uri.fromParts("package", "com.cytelix.challenge.pullups", null)
        intent.data = uri
        activity.startActivityForResult(intent, requestCode)
    }

    object PushNotificationManager {
        private const val PUSH_NOTIFICATION_PERMISSION_CHECK = "push_notification_permission_checked"

        /**
         * Returns true when the system allows notifications or when either dialog button was
         * pressed before; the stored flag defaults to false.
         */
        fun isNotificationEnabled(context: Context): Boolean {
            return NotificationPermissionManager.isNotificationEnabled(context) ||
                    sharedPrefHelper.getBoolean(PUSH_NOTIFICATION_PERMISSION_CHECK, false)
        }

        fun markAsChecked() {
            sharedPrefHelper.setBoolean(
                PUSH_NOTIFICATION_PERMISSION_CHECK,
                true
            )
        }
    }
}
