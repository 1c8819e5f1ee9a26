/*
 * Shows the results screen for a finished workout and handles leaving it, restarting it and
 * sharing it. On view creation it reads the workout id from the arguments, asks the presenter to
 * load that workout, and renders whatever arrives through showWorkoutFinish. Done, restart and
 * back all stop the presenter's sound before leaving; done and back also send a rate event for the
 * loaded workout. A share callback copies the text to the clipboard, may show a notice dialog,
 * then starts the share intent for a result. When that result arrives, its request code picks a
 * like or follow prompt, and every dialog shares isShowingAlertDialog and alertDialog, so a new
 * one is skipped while another is up.
 */
package com.cytelix.challenge.ui.finish

import android.app.AlertDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.findNavController
import com.cytelix.challenge.R
import com.cytelix.challenge.databinding.FragmentWorkoutFinishBinding
import com.cytelix.challenge.rater.AppRateEvent
import com.cytelix.challenge.rater.ExerciseEventWrapper
import com.cytelix.challenge.rater.RateNavigationStateManager
import com.cytelix.challenge.ui.base.BaseFragment
import com.cytelix.challenge.ui.home.HomeActivity
import com.cytelix.challenge.ui.settings.UserSettings
import com.cytelix.challenge.util.FinishWorkoutViewModel
import com.cytelix.challenge.util.ResourceProvider
import com.cytelix.challenge.util.SocialMediaShare
import com.cytelix.challenge.util.dialog.DialogFactory
import com.cytelix.challenge.util.dialog.DialogListener
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class FinishWorkoutFragment : BaseFragment<FinishWorkoutContract.Presenter>(),
    FinishWorkoutContract.View {

    private val TAG = FinishWorkoutFragment::class.java.canonicalName
    /**
     * Koin hands this fragment to the presenter's definition through parametersOf, so the
     * presenter is created per fragment and can call back into this view.
     */
    override val presenter: FinishWorkoutContract.Presenter? by inject<FinishWorkoutContract.Presenter> { parametersOf(this) }
    private val socialMediaShare: SocialMediaShare by inject()
    private val resourceProvider: ResourceProvider by inject()
    private val userSettings: UserSettings by inject()

    /**
     * onActivityResult uses these codes to tell which network's share returned, so they must stay
     * distinct.
     */
    private val FACEBOOK_SHARE_REQUEST_CODE = 1
    private val TWITTER_SHARE_REQUEST_CODE = 2
    private val INSTAGRAM_SHARE_REQUEST_CODE = 3

    private lateinit var binding: FragmentWorkoutFinishBinding
    /**
     * Kept after loading so redoWorkout can pass the same id to the workout screen again.
     */
    private var workoutId: Int? = null
    /**
     * Set when a dialog is shown and cleared by its buttons or onDestroyView; while it is true,
     * startShare and the three prompt methods show nothing new.
     */
    private var isShowingAlertDialog: Boolean = false
    private var alertDialog: AlertDialog? = null


    /**
     * Dismissing here keeps the dialog from outliving the view, and clearing the flag lets a
     * recreated view show dialogs again.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        alertDialog?.dismiss()
        isShowingAlertDialog = false
        presenter?.onViewDetached()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered with the fragment as lifecycle owner, so the callback is active only while
        // the fragment is started and is removed when it is destroyed; being enabled, it replaces
        // the default back behaviour.
        activity?.onBackPressedDispatcher?.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                presenter?.stopSound()
                navigateBackToDashboardScreen()
            }
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        binding = FragmentWorkoutFinishBinding.inflate(LayoutInflater.from(container?.context), container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.i(TAG, "FinishFragment started")
        initializeWorkout()
        initializeViews()
        setupRate()
    }

    private fun setupRate() {
        // Observed with viewLifecycleOwner, so the observer stops when the view is destroyed, not
        // when the fragment is.
        RateNavigationStateManager.rateNavigationState.observe(viewLifecycleOwner) {
            // Reacts only when the state is FRAGMENT_CHANGED; if the presenter has no workout loaded yet,
            // nothing is reported.
            if (it != null && it == RateNavigationStateManager.FRAGMENT_CHANGED) {
                presenter?.getWorkout()?.let { workout ->
                    RateNavigationStateManager.onWorkoutFinished(workout)
                }
            }
        }
    }

    private fun initializeViews() {
        binding.doneButton.setOnClickListener {
            // Navigation comes first; navigateBackToDashboardScreen still reads the loaded workout
            // from the presenter to build the rate event.
            navigateBackToDashboardScreen()
            presenter?.stopSound()
        }
        binding.restartButton.setOnClickListener {
            redoWorkout()
            presenter?.stopSound()
        }
        binding.facebookShareImageView.setOnClickListener { presenter?.shareOnFacebook() }
        binding.instagramShareImageView.setOnClickListener { presenter?.shareOnInstagram() }
        binding.twitterShareImageView.setOnClickListener { presenter?.shareOnTwitter() }
    }

    private fun initializeWorkout() {
        // Bundle.getInt returns 0 when the key is missing, so with arguments present but no "id"
        // the presenter is asked for workout 0; the dashboard fallback runs only when arguments is
        // null.
        workoutId = arguments?.getInt("id")
        workoutId?.let {
            presenter?.readWorkout(it)
        } ?: run {
            navigateBackToDashboardScreen()
        }
    }

    private fun navigateBackToDashboardScreen() {
        // A safe cast: under any other activity no rate event is sent, but navigateUp still runs.
        val homeActivity = activity as? HomeActivity
        homeActivity?.let {
            presenter?.getWorkout()?.let {
                // Sent only once the presenter has a workout, tagged with its week and day.
                homeActivity.sendRateEvent(AppRateEvent.FinishWorkout(ExerciseEventWrapper(it.week, it.day)))
            }
        }
        findNavController().navigateUp()
    }

    private fun redoWorkout() {
        // If workoutId is null the bundle stays empty and the workout screen receives no id.
        val bundle = Bundle()
        workoutId?.let {
            bundle.putInt("id", it)
        }
        findNavController().navigate(R.id.action_finishFragment_to_workoutFragment, bundle)
    }

    override fun showWorkoutFinish(workoutViewModel: FinishWorkoutViewModel) {
        binding.headerTitleTextView.setText(workoutViewModel.title)
        binding.messageTextView.setText(workoutViewModel.message)
        binding.awardNameTextView.setText(workoutViewModel.achievedAwardName)
        binding.dateTextView.setText(workoutViewModel.doneDate)
        // award is passed to setImageResource, so it must be a drawable resource id.
        binding.iconImageView.setImageResource(workoutViewModel.award)
    }

    override fun shareOnFacebook(uri: Uri, message: String) {
        // When the share helper returns no intent, nothing happens: the text is not copied and no
        // dialog appears.
        socialMediaShare.shareOnFacebook(uri)?.let {
            startShare(it, message, FACEBOOK_SHARE_REQUEST_CODE)
        }
    }

    override fun shareOnInstagram(uri: Uri, message: String) {
        socialMediaShare.shareOnInstagram(uri)?.let {
            startShare(it, message, INSTAGRAM_SHARE_REQUEST_CODE)
        }
    }

    override fun shareOnTwitter(uri: Uri, message: String) {
        socialMediaShare.shareOnTwitter(uri)?.let {
            startShare(it, message, TWITTER_SHARE_REQUEST_CODE)
        }
    }

    /**
     * The text is always copied first. With the notice enabled, the intent starts only from a
     * dialog button. If another dialog is already showing, this share is dropped.
     */
    private fun startShare(intent: Intent, message: String, requestCode: Int) {
        // Copy quot to clipboard and show information that it's already done
        copyShareTextToClipboard(message)
        if (userSettings.isCopyToClipboardDialogAllowed()) {
            if (!isShowingAlertDialog) {
                // With no context attached, alertDialog becomes null, so neither the dialog nor
                // the share starts.
                alertDialog = context?.let {
                    DialogFactory.createAlertDialogWithTitleAndButtons(
                        it, resourceProvider.getString(R.string.info),
                        resourceProvider.getString(R.string.alert_message_copied_to_clipboard),
                        resourceProvider.getString(R.string.thanks), resourceProvider.getString(R.string.never_show_this),
                        object : DialogListener {
                            override fun onPositiveResult() {
                                isShowingAlertDialog = false
                                startActivityForResult(intent, requestCode)
                            }

                            // Both buttons start the share; this one also turns the notice off, so
                            // later shares go straight to the else branch.
                            override fun onNegativeResult() {
                                isShowingAlertDialog = false
                                userSettings.setCopyToClipboardDialogAllow(false)
                                startActivityForResult(intent, requestCode)
                            }
                        }
                    )
                }
                alertDialog?.let {
                    isShowingAlertDialog = true
                    // Not cancelable, so the dialog closes only through a button, whose listener
                    // clears the flag and continues.
                    it.setCancelable(false)
                    it.show()
                }
            }
        } else {
            // Start required activity
            startActivityForResult(intent, requestCode)
        }
    }

    private fun copyShareTextToClipboard(text: String) {
        val clipboard = context?.getSystemService(Context.CLIPBOARD_SERVICE)
        // If there is no context or the service is not a ClipboardManager, the copy is skipped
        // silently.
        val clipboardManager = if (clipboard is ClipboardManager) clipboard else null
        val clip = ClipData.newPlainText("label", text)
        clipboardManager?.setPrimaryClip(clip)
    }

    private fun showLikeUsOnFacebook() {
        // Only "no thanks" turns this prompt off; choosing "like" opens the page but leaves the
        // prompt allowed, so it can return after the next Facebook share.
        if (!isShowingAlertDialog && userSettings.isLikeUsOnFacebookDialogAllowed()) {
            alertDialog = context?.let {
                DialogFactory.createAlertDialogWithTitleAndButtons(
                    it, resourceProvider.getString(R.string.text_like_us),
                    resourceProvider.getString(R.string.text_like_on_facebook_message),
                    resourceProvider.getString(R.string.text_like), resourceProvider.getString(R.string.text_no_thanks),
                    object : DialogListener {
                        override fun onPositiveResult() {
                            isShowingAlertDialog = false
                            // Clears the flag before leaving for the page, so the next prompt or
                            // share notice is not blocked.
                            openFacebook()
                        }

                        override fun onNegativeResult() {
                            isShowingAlertDialog = false
                            userSettings.setLikeUsOnFacebookDialogAllow(false)
                        }
                    }
                )
            }
            alertDialog?.let {
                isShowingAlertDialog = true
                it.setCancelable(false)
                it.show()
            }
        }
    }

    private fun showFollowUsOnInstagram() {
        // Same rules as the Facebook prompt: skipped while a dialog is showing, and disabled only
        // by the negative button.
        if (!isShowingAlertDialog && userSettings.isFollowUsOnInstagramDialogAllowed()) {
            alertDialog = context?.let {
                DialogFactory.createAlertDialogWithTitleAndButtons(
                    it, resourceProvider.getString(R.string.text_follow_us),
                    resourceProvider.getString(R.string.text_follow_on_instagram_message),
                    resourceProvider.getString(R.string.text_follow), resourceProvider.getString(R.string.text_no_thanks),
                    object : DialogListener {
                        override fun onPositiveResult() {
                            isShowingAlertDialog = false
                            openInstagram()
                        }

                        override fun onNegativeResult() {
                            isShowingAlertDialog = false
                            userSettings.setFollowUsOnInstagramDialogAllow(false)
                        }
                    }
                )
            }
            alertDialog?.let {
                isShowingAlertDialog = true
                it.setCancelable(false)
                it.show()
            }
        }
    }

    private fun showFollowUsOnTwitter() {
        // Same rules again; opening Twitter does not disable the prompt.
        if (!isShowingAlertDialog && userSettings.isFollowUsOnTwitterDialogAllowed()) {
            alertDialog = context?.let {
                DialogFactory.createAlertDialogWithTitleAndButtons(
                    it, resourceProvider.getString(R.string.text_follow_us),
                    resourceProvider.getString(R.string.text_follow_on_twitter_message),
                    resourceProvider.getString(R.string.text_follow), resourceProvider.getString(R.string.text_no_thanks),
                    object : DialogListener {
                        override fun onPositiveResult() {
                            isShowingAlertDialog = false
                            openTwitter()
                        }

                        override fun onNegativeResult() {
                            isShowingAlertDialog = false
                            userSettings.setFollowUsOnTwitterDialogAllow(false)
                        }
                    }
                )
            }
            alertDialog?.let {
                isShowingAlertDialog = true
                it.setCancelable(false)
                it.show()
            }
        }
    }

    /**
     * Tries the app link first. If no activity can handle it, the same intent is retried with the
     * web address.
     */
    private fun openFacebook() {
        val intent = Intent(Intent.ACTION_VIEW).apply {
            // NEW_TASK starts the target in its own task, separate from this app's.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            data = Uri.parse("fb://page/100000000000000")
        }
        if (!showActivity(intent)) {
            intent.data = Uri.parse("https://facebook.com/examplefitpage")
            showActivity(intent)
        }
    }

    /**
     * Unlike openFacebook there is no fallback; if nothing resolves the web link, the tap does
     * nothing.
     */
    private fun openInstagram() {
        val intent = Intent(Intent.ACTION_VIEW).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            data = Uri.parse("https://instagram.com/examplefitofficial")
        }
        showActivity(intent)
    }

    private fun openTwitter() {
        val intent = Intent(Intent.ACTION_VIEW).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            data = Uri.parse("https://twitter.com/examplefitpage")
        }
        showActivity(intent)
    }

    /**
     * Returns true only when a context exists and some activity resolves the intent; openFacebook
     * relies on false to try its fallback.
     */
    private fun showActivity(intent: Intent): Boolean {
        val packageManager = context?.packageManager
        packageManager?.let {
            if (intent.resolveActivity(packageManager) != null) {
                startActivity(intent)
                return true
            }
        }
        return false
    }

    /**
     * resultCode is not checked, so the prompt follows a cancelled share as well as a completed
     * one. Codes other than the three share codes are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            FACEBOOK_SHARE_REQUEST_CODE -> showLikeUsOnFacebook()
            INSTAGRAM_SHARE_REQUEST_CODE -> showFollowUsOnInstagram()
            TWITTER_SHARE_REQUEST_CODE -> showFollowUsOnTwitter()
        }
    }
}
