/*
 * Checks and buys subscriptions for an activity that also handles Google sign-in. Each entry point
 * (initial sync, restore, purchase, post-login sync and onStart) asks
 * SubscriptionManager.restoreSubs for the current user's purchases. Based on whether that list is
 * empty, it subscribes to one of two notification topics and pushes a SubscriptionState to
 * AppSubscriptionStateProvider. A purchase starts only when the restore finds nothing. Shared
 * state is isPurchaseFinished, the subscriptionSynchronizationInProgress flag in userSettings, and
 * initialSyncListener, which initialSyncSubscription sets and onDestroy clears.
 */
package com.cytelix.challenge.ui.subscription

import androidx.fragment.app.FragmentActivity
import com.google.firebase.auth.FirebaseAuth
import com.cytelix.challenge.R
import com.cytelix.challenge.notification.NotificationTopicManager
import com.cytelix.challenge.ui.settings.UserSettings
import com.cytelix.challenge.ui.subscription.authentication.FirebaseGoogleLoginActivity
import com.cytelix.challenge.ui.subscription.confirmation.SubscriptionConfirmationDialogFragment
import com.cytelix.challenge.util.BillingConstants
import com.cytelix.subscription.PurchaseDataResult
import com.cytelix.subscription.SubscriptionItem
import com.cytelix.subscription.SubscriptionManager
import com.cytelix.subscription.billing.PurchaseListener
import com.cytelix.subscription.core.PurchaseData
import com.cytelix.subscription.promotions.DefaultAvailableProductRules
import org.koin.android.ext.android.inject
import timber.log.Timber
import java.util.concurrent.atomic.AtomicReference

abstract class BaseSubscriptionActivity : FirebaseGoogleLoginActivity() {

    protected val userSettings: UserSettings by inject()

    /**
     * Set to true when a purchase succeeds or when the "already subscribed" dialog callback in
     * startSubscriptionFlow runs; nothing in this class sets it back to false.
     */
    protected var isPurchaseFinished = false

    /**
     * Holds the pending initial-sync handler, or null when there is none. Restore callbacks read
     * it through get(), so a callback that runs after onDestroy finds null and does nothing.
     */
    private val initialSyncListener = AtomicReference<((result: PurchaseDataResult) -> Unit)?>(null)

    override fun onDestroy() {
        super.onDestroy()

        // Clearing the handler keeps later restore results from calling the caller's lambdas or
        // touching userSettings for this activity.
        initialSyncListener.set(null)
    }

    fun startSubscription(subscriptionItem: SubscriptionItemType) {
        startSubscriptionFlow(subscriptionItem)
    }

    /**
     * Both callbacks default to no-ops, so a caller can react to only one outcome.
     */
    fun initialSyncSubscription(
        noSubscriptionDetected: () -> Unit = {},
        subscriptionDetected: () -> Unit = {}
    ) {
        Timber.i("Starting the initial sync subscriptions on $this")

        // Stays true until the stored handler runs; if restoreSubs never calls back, the flag is
        // never cleared here.
        userSettings.subscriptionSynchronizationInProgress = true

        // The handler is stored, not passed directly to restoreSubs, so the onStart restore can
        // also drive it. It is never removed after it runs, so every later onStart result runs it
        // again, including the caller's lambdas and the topic subscription.
        initialSyncListener.set { result ->
            Timber.i("Initial sync subscriptions finished. Has subscription: ${result.hasPurchases}. ${this}")

            AppSubscriptionStateProvider.updateState(
                SubscriptionState(result.hasPurchases)
            )

            if (result.hasPurchases) {
                Timber.i("Activate zen music. $this")

                subscriptionDetected()

                NotificationTopicManager.subscribeToTopic("subscribed_user_topic_android")
            } else {
                noSubscriptionDetected()

                NotificationTopicManager.subscribeToTopic("new_user_topic_android")
            }

            Timber.i("Set the subs sync in progress to false. $this")

            userSettings.subscriptionSynchronizationInProgress = false
        }

        // On this path the state is emitted twice with the same value: once inside the handler and
        // once here.
        SubscriptionManager.restoreSubs(this, getCurrentUserUid()) { purchases ->
            initialSyncListener.get()?.invoke(
                PurchaseDataResult(purchases.isNotEmpty(), purchases)
            )

            // Need to emit a new state on the manager
            AppSubscriptionStateProvider.updateState(
                SubscriptionState(purchases.isNotEmpty())
            )
        }
    }

    /**
     * Three outcomes. With no purchases, it optionally shows a dialog and emits false at once.
     * With purchases and displayDialog false, it emits true at once. With purchases and
     * displayDialog true, it emits true only from the success dialog's callback.
     */
    fun restoreSubscription(displayDialog: Boolean = true) {
        SubscriptionManager.restoreSubs(this, getCurrentUserUid()) { purchases ->
            if (purchases.isEmpty()) {
                if (displayDialog) {
                    displayInfoDialog(resourceProvider.getString(R.string.alert_no_active_subscription))
                }

                NotificationTopicManager.subscribeToTopic("new_user_topic_android")

                // Need to emit a new state on the manager
                AppSubscriptionStateProvider.updateState(
                    SubscriptionState(false)
                )

                return@restoreSubs
            } else {
                NotificationTopicManager.subscribeToTopic("subscribed_user_topic_android")
            }

            if (!displayDialog) {
                // Need to emit a new state on the manager
                AppSubscriptionStateProvider.updateState(
                    SubscriptionState(true)
                )

                return@restoreSubs
            }

            // The true state is emitted inside the callback handed to displayInfoDialog, not
            // before the dialog is requested.
            displayInfoDialog(resourceProvider.getString(R.string.alert_subscription_synchronization_successfully)) {
                // Need to emit a new state on the manager
                AppSubscriptionStateProvider.updateState(
                    SubscriptionState(true)
                )
            }
        }
    }

    /**
     * Login is forced only when requestLogin is true and nobody is logged in. In that case no
     * restore runs here; the login listener later runs syncSubscription on success or
     * restoreSubscription(false) on failure.
     */
    fun restoreSubscriptionWithLogin(requestLogin: Boolean = false, displayDialog: Boolean = true) {
        if (requestLogin && !isUserLogged()) {
            if (!isUserLogged()) {
                // displayDialog binds to displayLoginStateDialog, so it controls the dialogs after
                // login. The sharing dialog keeps its default of true.
                signIn(displayDialog)
            }

            return
        }

        restoreSubscription(displayDialog)
    }

    private fun startSubscriptionFlow(item: SubscriptionItemType) {

        val activity = this

        /** Check if the user has any existing subscriptions.
        1. If not it will start the buy flow
        2. Else it will start the restore subscriptions.*/
        SubscriptionManager.restoreSubs(
            this,
            getCurrentUserUid()
        ) { purchases ->
            if (purchases.isEmpty()) {
                NotificationTopicManager.subscribeToTopic("new_user_topic_android")

                // Reached only when the restore returned an empty list, so a user with an active
                // subscription is never sent into the buy flow.
                buySubscription(item)
            } else {
                NotificationTopicManager.subscribeToTopic("subscribed_user_topic_android")

                displayInfoDialog(resourceProvider.getString(R.string.alert_subscription_synchronization_successfully)) {
                    // Mark purchase as finished
                    activity.isPurchaseFinished = true

                    // Need to emit a new state on the manager
                    AppSubscriptionStateProvider.updateState(
                        SubscriptionState(true)
                    )
                }
            }
        }
    }

    private fun buySubscription(item: SubscriptionItemType) {
        // Both outcomes set a notification topic and emit a state. On success no dialog is shown;
        // on error the failure dialog follows the state update.
        val callback = object : PurchaseListener {
            override fun onPurchaseSuccessfully(purchase: PurchaseData) {
                NotificationTopicManager.subscribeToTopic("subscribed_user_topic_android")

                // Mark purchase as finished
                this@BaseSubscriptionActivity.isPurchaseFinished = true

                // Need to emit a new state on the manager
                AppSubscriptionStateProvider.updateState(
                    SubscriptionState(true)
                )
            }

            override fun onPurchaseError(throwable: Throwable) {
                // Need to emit a new state on the manager
                AppSubscriptionStateProvider.updateState(
                    SubscriptionState(false)
                )

                NotificationTopicManager.subscribeToTopic("new_user_topic_android")

                // Skip the detailed error and just display a friendly message to the user
                displayInfoDialog(getString(R.string.alert_subscription_failed))
            }
        }

        val activity = this

        // Products are fetched again for each purchase attempt and filtered by
        // DefaultAvailableProductRules before the SKU lookup.
        SubscriptionManager.getAvailableProducts { products ->
            //Now we have the available products to buy lets apply some rules here
            val validProducts = DefaultAvailableProductRules.applyRules(products)

            // This `when` covers both enum constants without an else branch, so adding a constant
            // to SubscriptionItemType requires a new branch here.
            val product: SubscriptionItem = when (item) {
                SubscriptionItemType.MONTHLY -> getMonthlyItem(validProducts, item)
                SubscriptionItemType.ANNUAL -> getAnnualItem(validProducts, item)
            }

            SubscriptionManager.buySubscription(activity, product, getCurrentUserUid(), callback)
        }
    }

    /**
     * Matches on productId equal to the enum's SKU. If the filtered list lacks that SKU, it builds
     * a bare SubscriptionItem from the SKU alone. Example: if the rules drop the monthly product,
     * the purchase is still attempted by its id.
     */
    private fun getMonthlyItem(products: List<SubscriptionItem>, item: SubscriptionItemType) =
        products.firstOrNull { it.productId == item.value } ?: SubscriptionItem(item.value)

    /**
     * Uses the same lookup as the monthly item; the item's value alone decides which SKU is
     * chosen.
     */
    private fun getAnnualItem(products: List<SubscriptionItem>, item: SubscriptionItemType) = getMonthlyItem(products, item)

    fun showSubscriptionConfirmationDialog(sourceActivity: FragmentActivity = this) {
        // The dialog is not shown when the host activity is finishing or destroyed, because the
        // fragment manager of such an activity cannot be used.
        if (!sourceActivity.isFinishing && !sourceActivity.isDestroyed) {
            val activity = this

            SubscriptionConfirmationDialogFragment(
                onOkClick = {
                    if (FirebaseAuth.getInstance().uid == null) {
                        activity.signIn(displaySubscriptionSharingDialog = false)
                    }
                }
            ).show(
                sourceActivity.supportFragmentManager,
                ""
            )
        }
    }

    /**
     * Called only from the login success listener. It clears the in-progress flag as soon as the
     * result arrives, before any dialog. Both empty-result branches subscribe to the new-user
     * topic. With the dialog, false is emitted only from the dialog callback; without it, false is
     * emitted at once. When purchases exist, true is emitted before the success dialog is
     * requested.
     */
    private fun syncSubscription(
        displaySuccessDialog: Boolean = true,
        displayNoActiveSubscriptionsDialog: Boolean = true
    ) {
        userSettings.subscriptionSynchronizationInProgress = true

        SubscriptionManager.restoreSubs(this, getCurrentUserUid()) { purchases ->

            userSettings.subscriptionSynchronizationInProgress = false

            if (purchases.isEmpty()) {
                if (displayNoActiveSubscriptionsDialog) {
                    NotificationTopicManager.subscribeToTopic("new_user_topic_android")

                    displayInfoDialog(resourceProvider.getString(R.string.alert_no_active_subscription)) {
                        // Need to emit a new state on the manager
                        AppSubscriptionStateProvider.updateState(SubscriptionState(false))
                    }
                } else {
                    NotificationTopicManager.subscribeToTopic("new_user_topic_android")

                    // Need to emit a new state on the manager
                    AppSubscriptionStateProvider.updateState(SubscriptionState(false))
                }

                return@restoreSubs
            }

            NotificationTopicManager.subscribeToTopic("subscribed_user_topic_android")

            if (displaySuccessDialog) {
                // Need to emit a new state on the manager
                AppSubscriptionStateProvider.updateState(SubscriptionState(true))

                displayInfoDialog(resourceProvider.getString(R.string.alert_subscription_synchronization_successfully))
            } else {
                // Need to emit a new state on the manager
                AppSubscriptionStateProvider.updateState(SubscriptionState(true))
            }
        }
    }

    /**
     * Runs on every start, so the state and any stored initial-sync handler are refreshed each
     * time the activity becomes visible.
     */
    override fun onStart() {
        super.onStart()

        // Restore subscriptions during onStart.
        SubscriptionManager.restoreSubs(
            this,
            getCurrentUserUid()
        ) { purchases ->
            initialSyncListener.get()?.invoke(
                PurchaseDataResult(purchases.isNotEmpty(), purchases)
            )

            AppSubscriptionStateProvider.updateState(
                SubscriptionState(purchases.isNotEmpty())
            )
        }
    }

    /**
     * With the sharing prompt enabled, this hands the two strings and the listener to the
     * three-argument signIn of FirebaseGoogleLoginActivity.
     */
    private fun signIn(
        displayLoginStateDialog: Boolean = true,
        displaySubscriptionSharingDialog: Boolean = true
    ) {
        // The listener carries displayLoginStateDialog into the sync that runs after login.
        val loginStateListener = createGoogleLoginStateListener(displayLoginStateDialog)

        if (!displaySubscriptionSharingDialog) {
            startGoogleLogin()
        } else {
            signIn(
                resourceProvider.getString(
                    R.string.text_subscription_sharing,
                ),
                resourceProvider.getString(
                    R.string.text_alert_synchronize_shared_subscriptions_or_save,
                ),
                loginStateListener
            )
        }
    }

    /**
     * On success, one flag drives both dialogs of syncSubscription. On failure, false is emitted
     * first and then restoreSubscription(false) runs; if the current uid still has purchases, a
     * true state follows right after.
     */
    private fun createGoogleLoginStateListener(displayDialog: Boolean = true): FirebaseGoogleLoginActivity.GoogleLoginStateListener {
        return object : FirebaseGoogleLoginActivity.GoogleLoginStateListener {
            override fun onLoginSuccess() {
                Timber.i("Google login success")
                syncSubscription(displayDialog, displayDialog)
            }

            override fun onLoginFailed() {
                Timber.i("Google login failed")

                // Need to emit a new state on the manager
                AppSubscriptionStateProvider.updateState(SubscriptionState(false))

                restoreSubscription(false)
            }
        }
    }

    /**
     * Each constant's SKU string is read from BillingConstants once, when the enum is first
     * initialized, and is the id used to match and buy the product.
     */
    enum class SubscriptionItemType(val value: String) {
        MONTHLY(BillingConstants.getCurrentMonthlySku()),
        ANNUAL(BillingConstants.getCurrentAnnualSku())
    }
}
