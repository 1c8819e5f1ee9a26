/*
 * The fragment shows the settings list and carries out what the presenter asks for: dialogs,
 * screen changes, purchase restore, feedback mail and subscription management. onViewCreated asks
 * the presenter for the items. showSettingsMenuItems then builds the adapter, and its clicks go
 * back to presenter.eventListener, which answers through the View methods below. The fragment
 * keeps two pieces of state: the adapter, which must exist before setListItemSwitchValue runs, and
 * a flag that stops the reset warning from being shown twice at once.
 */
package com.cytelix.challenge.ui.settings

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.auth.FirebaseAuth
import com.cytelix.challenge.R
import com.cytelix.challenge.databinding.FragmentSettingsBinding
import com.cytelix.challenge.notification.NotificationTopicManager
import com.cytelix.challenge.ui.base.BaseBackNavigationFragment
import com.cytelix.challenge.ui.home.SettingsRecyclerViewAdapter
import com.cytelix.challenge.ui.subscription.AppSubscriptionStateProvider
import com.cytelix.challenge.ui.subscription.SubscriptionState
import com.cytelix.challenge.util.ResourceProvider
import com.cytelix.challenge.util.dialog.DialogFactory
import com.cytelix.challenge.util.dialog.DialogListener
import com.cytelix.challenge.util.dialog.LegalDisclaimerDialog
import com.cytelix.challenge.util.settings.SimpleSettingsViewModel
import com.cytelix.challenge.util.settings.SwitchButtonSettingsViewModel
import com.cytelix.subscription.SubscriptionManager
import com.cytelix.subscription.core.PurchaseData
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class SettingsFragment : BaseBackNavigationFragment<SettingsContract.Presenter>(),
    SettingsContract.View {

    /**
     * Set in onCreateView. Any read before that throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentSettingsBinding
    /**
     * This fragment is passed to the injected presenter as a parameter, so the presenter can call
     * back into the View methods.
     */
    override val presenter: SettingsContract.Presenter? by inject<SettingsContract.Presenter> { parametersOf(this) }
    private val userSettings: UserSettings by inject()
    private val resourceProvider: ResourceProvider by inject()

    /**
     * Assigned only in showSettingsMenuItems, so setListItemSwitchValue fails if it is called
     * before the list has been shown.
     */
    private lateinit var adapter: SettingsRecyclerViewAdapter
    /**
     * True while the reset warning is on screen. Either dialog button sets it back to false.
     */
    private var isShowingAlertDialog = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The view is inflated without attaching it to container, because the fragment manager
        // does the attaching.
        binding = FragmentSettingsBinding.inflate(LayoutInflater.from(container?.context), container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The list stays empty until the presenter responds through showSettingsMenuItems.
        presenter?.getSettingsListItems()

        // The close icon goes through the activity's back handling, just like the system back
        // button.
        binding.closeImage.setOnClickListener{ activity?.onBackPressed() }
    }

    override fun showSettingsMenuItems(items: ArrayList<SimpleSettingsViewModel>) {
        binding.settingsRecyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        // Each call replaces both the layout manager and the adapter. A click passes the item and
        // its position to the presenter.
        adapter = SettingsRecyclerViewAdapter(items, eventListener = { item, position -> presenter?.eventListener(item, position) })
        binding.settingsRecyclerView.adapter = adapter
    }

    override fun openLegalDisclaimer() {
        context?.let {
            val dialog = LegalDisclaimerDialog(it)
            dialog.show()
        }
    }

    override fun openConsentManagement() {
        navigate(R.id.consentManagementFragment, false)
    }

    override fun restorePurchases() {
        // If the fragment is detached, the method returns without restoring.
        val context = context ?: return

        // The current Firebase user id may be null when no one is signed in. The callback receives
        // the list of restored purchases.
        SubscriptionManager.restoreSubs(context, FirebaseAuth.getInstance().currentUser?.uid) { purchases ->
            if (purchases.isNotEmpty()) {
                // Subscribing to a subscribed users topic to get firebase notifications
                NotificationTopicManager.subscribeToTopic("subscribed_user_topic_android")
                showMessage(resourceProvider.getString(R.string.alert_subscription_synchronization_successfully))
            } else {
                // Subscribing to a new user topic to get firebase notifications
                NotificationTopicManager.subscribeToTopic("new_user_topic_android")
                showMessage(resourceProvider.getString(R.string.alert_no_active_subscription))
            }
            // This runs in both branches, after the topic and the message. It publishes whether
            // any purchase came back.
            AppSubscriptionStateProvider.updateState(SubscriptionState(purchases.isNotEmpty()))
        }
    }

    override fun showResetProgressWarning() {
        // Repeated reset requests are ignored while a warning is already open.
        if (!isShowingAlertDialog) {
            context?.let {
                val title = it.getString(R.string.warning)
                val message = it.getString(R.string.reset_warning_message)
                val positiveButtonText = it.getString(R.string.yes)
                val negativeButtonText = it.getString(R.string.no)
                DialogFactory.createAlertDialogWithTitleAndButtons(
                        it,
                        title,
                        message,
                        positiveButtonText,
                        negativeButtonText,
                        object : DialogListener{
                            override fun onPositiveResult() {
                                // The presenter does the reset, and resetProgress below can then
                                // send the user to the dashboard.
                                presenter?.resetProgress()
                                isShowingAlertDialog = false
                            }

                            override fun onNegativeResult() {
                                isShowingAlertDialog = false
                            }
                        }
                ).show()
                // This is set after show(). The callbacks can run only later, on a button press,
                // so their false is never overwritten here.
                isShowingAlertDialog = true
            }
        }
    }

    override fun resetProgress() {
        // inclusive pops the existing dashboard as well, so a new dashboard ends up on top of a
        // cleared stack.
        navigate(R.id.dashboardFragment, true)
    }

    /**
     * This assumes the item at position is a switch item; any other type throws
     * ClassCastException. Only the model value changes here.
     */
    override fun setListItemSwitchValue(position: Int, value: Boolean) {
        (adapter.items[position] as SwitchButtonSettingsViewModel).switchValue = value
    }

    override fun showMessage(message: String) {
        context?.let {
            // Both callbacks do nothing. The dialog is shown only when the factory returns one,
            // because of the safe call.
            DialogFactory.createSimpleAlertDialog(it,
                    message,
                    object : DialogListener {
                        override fun onPositiveResult() {}
                        override fun onNegativeResult() {}
                    }
            )?.show()
        }
    }

    override fun sendFeedback(subject: String, email: String) {
        val version = resourceProvider.getVersionName()
        // The body has four lines: app name, version name, model followed by manufacturer, and
        // "Android" plus the release string.
        val body = "App Name: ${resourceProvider.getString(R.string.app_name)} \n" +
                "App Version: $version \n" +
                "Device Model: ${Build.MODEL} ${Build.MANUFACTURER} \n" +
                "OS Version: Android ${Build.VERSION.RELEASE}"

        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        // The chooser is started from the fragment, and the flag asks the chosen app to open in a
        // new task.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intent.putExtra(Intent.EXTRA_SUBJECT, subject)
        // EXTRA_EMAIL takes an array of addresses, so the single address is wrapped in one.
        intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
        intent.putExtra(Intent.EXTRA_TEXT, body)
        startActivity(Intent.createChooser(intent, "Send feedback with..."))
    }

    override fun openHowToNegative() {
        navigate(R.id.action_settingsFragment_to_howToNegativeFragment, false)
    }

    override fun openHowTo() {
        navigate(R.id.action_settingsFragment_to_howToFragment, false)
    }

    override fun openHelp() {
        navigate(R.id.helpFragment, false)
    }

    override fun openReminders() {
        navigate(R.id.action_settingsFragment_to_reminderFragment, false)
    }

    override fun cancelSubscription() {
        // requireContext throws if the fragment is detached, unlike the early return in
        // restorePurchases. Only the first purchase counts: if it is missing or lacks either id,
        // the generic subscriptions page opens. Otherwise the link names its item id and app id.
        SubscriptionManager.restoreSubs(
            requireContext(),
            FirebaseAuth.getInstance().uid,
        ) { purchases ->
            val url = if (purchases.isEmpty() || !purchases[0].hasActiveSubscription()) {
                "https://play.google.com/store/account/subscriptions"
            } else {
                "https://play.google.com/store/account/subscriptions?sku=${purchases[0].purchasedItemId}&package=${purchases[0].appId}"
            }

            // The safe call skips opening the page if the fragment detached before the restore
            // callback ran.
            context?.startActivity(
                Intent.createChooser(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(url),
                    ),
                    "Open with..."
                )
            )
        }
    }

    /**
     * "Active" here only means both ids are non-empty. No expiry or purchase state is checked.
     */
    private fun PurchaseData.hasActiveSubscription(): Boolean =
        purchasedItemId.isNotEmpty() && appId.isNotEmpty()

    /**
     * Both action ids and plain destination ids go through this fragment's NavController.
     * With inclusive, the back stack is first emptied down to and including the dashboard.
     */
    private fun navigate(@IdRes destinationId: Int, inclusive: Boolean) {
        // Without inclusive, no NavOptions are passed, so the destination's defaults apply.
        // resetProgress is the one caller here that passes true.
        findNavController().navigate(destinationId, null, if (inclusive) NavOptions.Builder().setPopUpTo(R.id.dashboardFragment, true).build() else null)
    }
}
