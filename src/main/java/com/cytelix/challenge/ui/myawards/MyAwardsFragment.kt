/*
 * Shows the list of awards and runs the sharing flow for three social networks. readWorkouts
 * starts loading once the view exists, and showAwards fills the list with an adapter that sends
 * each row action back to the presenter. A share call gets an intent from SocialMediaShare and
 * copies the message to the clipboard. It may show an info dialog, then starts the share activity
 * for a result. When that result returns, its request code picks a like or follow prompt for the
 * same network. All dialogs share one alertDialog field and one isShowingAlertDialog flag, so only
 * one is on screen at a time.
 */
package com.cytelix.challenge.ui.myawards

import android.app.AlertDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.cytelix.challenge.R
import com.cytelix.challenge.databinding.FragmentMyAwardsBinding
import com.cytelix.challenge.ui.base.BaseBackNavigationFragment
import com.cytelix.challenge.ui.settings.UserSettings
import com.cytelix.challenge.util.FinishWorkoutViewModel
import com.cytelix.challenge.util.ResourceProvider
import com.cytelix.challenge.util.SocialMediaShare
import com.cytelix.challenge.util.dialog.DialogFactory
import com.cytelix.challenge.util.dialog.DialogListener
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class MyAwardsFragment : BaseBackNavigationFragment<MyAwardsContract.Presenter>(), MyAwardsContract.View {

    /**
     * Koin builds the presenter with this fragment as its parameter, so the presenter drives this
     * view through the contract.
     */
    override val presenter: MyAwardsContract.Presenter by inject { parametersOf(this) }

    private val socialMediaShare: SocialMediaShare by inject()

    private val resourceProvider: ResourceProvider by inject()

    /**
     * Holds the flags that the "never show" and "no thanks" buttons turn off for good, one for
     * each dialog.
     */
    private val userSettings: UserSettings by inject()

    /**
     * These three codes only need to differ; onActivityResult maps each one back to the network
     * whose prompt follows the share.
     */
    private val FACEBOOK_SHARE_REQUEST_CODE = 1
    private val TWITTER_SHARE_REQUEST_CODE = 2
    private val INSTAGRAM_SHARE_REQUEST_CODE = 3

    /**
     * Set in onCreateView, so showAwards must not run before the view is created or this lateinit
     * access throws.
     */
    private lateinit var binding: FragmentMyAwardsBinding
    /**
     * Holds the most recently built dialog so onDestroyView can dismiss it; each new dialog
     * overwrites it.
     */
    private var alertDialog: AlertDialog? = null
    /**
     * Stops a second dialog from opening over the first. It is set when a dialog is shown and
     * cleared in the dialog's button callbacks, or when the view goes.
     */
    private var isShowingAlertDialog: Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding is not attached to the container here because the fragment framework
        // attaches the returned root view itself.
        binding = FragmentMyAwardsBinding.inflate(LayoutInflater.from(container?.context), container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Loading starts only after the binding exists, so showAwards can safely write to its
        // views.
        presenter.readWorkouts()
    }

    override fun onDestroyView() {
        // Closes any open dialog while its window is still valid, and resets the flag so a
        // recreated view can show dialogs again.
        alertDialog?.dismiss()
        isShowingAlertDialog = false
        super.onDestroyView()
    }

    override fun showAwards(items: ArrayList<FinishWorkoutViewModel>, completedExercise: Int, title: String) {
        // The layout manager and adapter are rebuilt on every call, so a second call replaces the
        // whole list instead of updating it.
        binding.myAwardsRecyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        // Each row event goes to the presenter as an action together with the row position.
        binding.myAwardsRecyclerView.adapter = MyAwardsRecyclerViewAdapter(items) { action, position ->
            presenter.eventListener(action, position)
        }
        binding.totalPerformedCounterTextView.text = completedExercise.toString()
        binding.headerTitleTextView.text = title
    }

    override fun shareOnFacebook(uri: Uri, message: String) {
        // When SocialMediaShare returns no intent, run is skipped, so nothing is copied and no
        // dialog or share follows.
        socialMediaShare.shareOnFacebook(uri)?.run {
            startShare(this, message, FACEBOOK_SHARE_REQUEST_CODE)
        }
    }

    override fun shareOnInstagram(uri: Uri, message: String) {
        socialMediaShare.shareOnInstagram(uri)?.run {
            startShare(this, message, INSTAGRAM_SHARE_REQUEST_CODE)
        }
    }

    override fun shareOnTwitter(uri: Uri, message: String) {
        socialMediaShare.shareOnTwitter(uri)?.run {
            startShare(this, message, TWITTER_SHARE_REQUEST_CODE)
        }
    }

    /**
     * The message is always copied first. With the dialog setting off, the share starts at once.
     * With it on and no dialog open, either button starts the share. With it on and a dialog
     * already open, only the clipboard copy happens. If context is null, alertDialog becomes null
     * and nothing is started.
     */
    private fun startShare(intent: Intent, message: String, requestCode: Int) {
        copyShareTextToClipboard(message)
        if (userSettings.isCopyToClipboardDialogAllowed) {
            if (!isShowingAlertDialog) {
                alertDialog = context?.run {
                    DialogFactory.createAlertDialogWithTitleAndButtons(
                        this,
                        resourceProvider.getString(R.string.info),
                        resourceProvider.getString(R.string.alert_message_copied_to_clipboard),
                        resourceProvider.getString(R.string.thanks),
                        resourceProvider.getString(R.string.never_show_this),
                        object : DialogListener {
                            // The flag is cleared before the share starts, so the follow-up prompt
                            // in onActivityResult is not blocked.
                            override fun onPositiveResult() {
                                isShowingAlertDialog = false
                                startActivityForResult(intent, requestCode)
                            }

                            override fun onNegativeResult() {
                                isShowingAlertDialog = false
                                // Storing false sends every later share straight to the else
                                // branch below, with no dialog.
                                userSettings.setCopyToClipboardDialogAllow(false)
                                startActivityForResult(intent, requestCode)
                            }
                        })
                }

                // The flag is set only when a dialog was actually built. Being non-cancelable
                // means one of the two buttons must close it, unless the view goes first.
                alertDialog?.run {
                    isShowingAlertDialog = true
                    setCancelable(false)
                    show()
                }
            }
        } else {
            // The result of this activity comes back to onActivityResult with the same request
            // code, which picks the follow-up prompt.
            startActivityForResult(intent, requestCode)
        }
    }

    private fun copyShareTextToClipboard(text: String) {
        // The safe cast gives null when context is null or the service is not a ClipboardManager,
        // and the copy is then skipped silently.
        val clipboard = context?.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
        // The label only describes the clip; the pasted content is the message text.
        val clip = ClipData.newPlainText("label", text)
        clipboard?.setPrimaryClip(clip)
    }

    /**
     * Runs after a Facebook share returns. "No thanks" turns the prompt off for good. "Like" opens
     * the page but leaves the setting on, so the prompt comes back after the next Facebook share.
     */
    private fun showLikeUsOnFacebook() {
        if (!isShowingAlertDialog && userSettings.isLikeUsOnFacebookDialogAllowed) {
            alertDialog = context?.run {
                DialogFactory.createAlertDialogWithTitleAndButtons(
                    this,
                    resourceProvider.getString(R.string.text_like_us),
                    resourceProvider.getString(R.string.text_like_on_facebook_message),
                    resourceProvider.getString(R.string.text_like),
                    resourceProvider.getString(R.string.text_no_thanks),
                    object : DialogListener {
                        override fun onPositiveResult() {
                            isShowingAlertDialog = false
                            openFacebook()
                        }

                        override fun onNegativeResult() {
                            isShowingAlertDialog = false
                            userSettings.setLikeUsOnFacebookDialogAllow(false)
                        }
                    })
            }

            alertDialog?.run {
                isShowingAlertDialog = true
                setCancelable(false)
                show()
            }
        }
    }

    /**
     * Same pattern as the Facebook prompt, but it runs after an Instagram share and opens the
     * Instagram page.
     */
    private fun showFollowUsOnInstagram() {
        if (!isShowingAlertDialog && userSettings.isFollowUsOnInstagramDialogAllowed) {
            alertDialog = context?.run {
                DialogFactory.createAlertDialogWithTitleAndButtons(
                    this,
                    resourceProvider.getString(R.string.text_follow_us),
                    resourceProvider.getString(R.string.text_follow_on_instagram_message),
                    resourceProvider.getString(R.string.text_follow),
                    resourceProvider.getString(R.string.text_no_thanks),
                    object : DialogListener {
                        override fun onPositiveResult() {
                            isShowingAlertDialog = false
                            openInstagram()
                        }

                        override fun onNegativeResult() {
                            isShowingAlertDialog = false
                            userSettings.setFollowUsOnInstagramDialogAllow(false)
                        }
                    })
            }

            alertDialog?.run {
                isShowingAlertDialog = true
                setCancelable(false)
                show()
            }
        }
    }

    /**
     * Same pattern as the Facebook prompt, but it runs after a Twitter share and opens the Twitter
     * page.
     */
    private fun showFollowUsOnTwitter() {
        if (!isShowingAlertDialog && userSettings.isFollowUsOnTwitterDialogAllowed) {
            alertDialog = context?.run {
                DialogFactory.createAlertDialogWithTitleAndButtons(
                    this,
                    resourceProvider.getString(R.string.text_follow_us),
                    resourceProvider.getString(R.string.text_follow_on_twitter_message),
                    resourceProvider.getString(R.string.text_follow),
                    resourceProvider.getString(R.string.text_no_thanks),
                    object : DialogListener {
                        override fun onPositiveResult() {
                            isShowingAlertDialog = false
                            openTwitter()
                        }

                        override fun onNegativeResult() {
                            isShowingAlertDialog = false
                            userSettings.setFollowUsOnTwitterDialogAllow(false)
                        }
                    })
            }

            alertDialog?.run {
                isShowingAlertDialog = true
                setCancelable(false)
                show()
            }
        }
    }

    /**
     * The app link is tried first. showActivity returns false when nothing resolves it, and the
     * same intent is then retried with the web address.
     */
    private fun openFacebook() {
        Intent(Intent.ACTION_VIEW).apply {
            // The page opens as a new task rather than on top of this screen's task.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            data = Uri.parse("fb://page/000000000000000")
            // Fall back to the web page when the Facebook app can't handle the link
            if (!showActivity(this)) {
                data = Uri.parse("https://facebook.com/exampleapp")
                showActivity(this)
            }
        }
    }

    /**
     * Only a web address is tried here, so if no browser resolves it, nothing opens.
     */
    private fun openInstagram() {
        Intent(Intent.ACTION_VIEW).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            data = Uri.parse("https://instagram.com/exampleapp")
            showActivity(this)
        }
    }

    private fun openTwitter() {
        Intent(Intent.ACTION_VIEW).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            data = Uri.parse("https://twitter.com/exampleapp")
            showActivity(this)
        }
    }

    private fun showActivity(intent: Intent): Boolean {
        // resolveActivity gives null when no installed activity handles the intent, and the whole
        // chain is null when context is null. startActivity runs only on a match, so an unhandled
        // intent returns false instead of throwing.
        return if (this.context?.packageManager?.let { intent.resolveActivity(it) } != null) {
            startActivity(intent)
            true
        } else {
            false
        }
    }

    /**
     * resultCode and data are not read, so the prompt follows any return from the share, including
     * a cancel. Unknown request codes do nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == FACEBOOK_SHARE_REQUEST_CODE) {
            showLikeUsOnFacebook()
        } else if (requestCode == INSTAGRAM_SHARE_REQUEST_CODE) {
            showFollowUsOnInstagram()
        } else if (requestCode == TWITTER_SHARE_REQUEST_CODE) {
            showFollowUsOnTwitter()
        }
    }
}
