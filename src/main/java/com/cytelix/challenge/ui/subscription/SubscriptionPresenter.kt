/*
 * Decides what the subscription screen does when a subscription is requested. It checks a stored
 * zen music flag first, then whether AuthenticationManager has a current user. Otherwise it asks
 * the view to sign in, then reconciles purchases fetched through SharesSubscriptionUtil. The view
 * is reached only through the nullable mainView, so every call, including those inside later
 * callbacks, is skipped when getView() returns null. Dependencies are injected lazily through
 * Koin.
 */
package com.cytelix.challenge.ui.subscription

import android.util.Log
import com.cytelix.challenge.R
import com.cytelix.challenge.ui.settings.UserSettings
import com.cytelix.challenge.ui.subscription.authentication.AuthenticationManager
import com.cytelix.challenge.ui.subscription.sharesubscription.PurchaseData
import com.cytelix.challenge.ui.subscription.sharesubscription.SharesSubscriptionUtil
import com.cytelix.challenge.util.ResourceProvider
import org.koin.core.KoinComponent
import org.koin.core.inject

class SubscriptionPresenter(view: SubscriptionContract.View): SubscriptionContract.Presenter(view), KoinComponent {
    val TAG = SubscriptionPresenter::class.java.canonicalName

    /**
     * Read through getView() on each access, so a callback that fires later uses whatever
     * getView() returns at that moment; a null result turns each mainView?. call into a no-op.
     */
    private val mainView: SubscriptionContract.View?
        get() {
            return getView()
        }

    // Init dependence
    internal val userSettings by inject<UserSettings>()
    private val authenticationManager by inject<AuthenticationManager>()
    internal val resourceProvider by inject<ResourceProvider>()

    /**
     * Start subscription zen music. <br>
     * If zen music is already activated, just display successful subscription. <br>
     * If the user is signed in, show the subscription screen. <br>
     * Otherwise, ask the user to sign in first. After a successful sign in, the purchases are fetched and checked:
     * a valid purchase activates zen music and displays successful subscription,
     * otherwise the subscription screen is shown. <br>
     * If sign in fails, the subscription screen is shown as well.
     * */
    override fun startSubscription(id: String) {
        // Order matters: the activated flag wins even for a signed-out user, and a signed-in user
        // goes straight to the purchase screen without any purchase check.
        if (userSettings.isZenMusicActivated()) {
            mainView?.successfulSubscription()
        } else if (isSignedIn()) {
            mainView?.hideProgressBar()
            mainView?.startSubscription(id)
        } else {
            mainView?.signIn {
                isSuccessful ->
                if(isSuccessful) {
                    Log.i(TAG, "Login successful")
                    getPurchases(object : SharesSubscriptionUtil.CompletedListener{
                        override fun onResponse(purchaseData: MutableList<PurchaseData>) {
                            Log.i(TAG, "Get Purchases successful: $purchaseData")
                            // The view decides whether a purchase is valid. Only a true answer
                            // stores activation via activateZenMusic(true). Both branches wait for
                            // the message's completion callback before hiding progress and
                            // navigating.
                            mainView?.existValidPurchase(purchaseData) {
                                    isValidSubscription ->
                                if (isValidSubscription) {
                                    userSettings.activateZenMusic(true)
                                    mainView?.showMessage(resourceProvider.getString(R.string.alert_subscription_synchronization_successfully)){
                                        mainView?.hideProgressBar()
                                        mainView?.successfulSubscription()
                                    }
                                } else {
                                    mainView?.showMessage(resourceProvider.getString(R.string.alert_no_active_subscription)){
                                        mainView?.hideProgressBar()
                                        mainView?.startSubscription(id)
                                    }
                                }
                            }
                        }

                        // Here the message callback is empty and the progress bar is hidden at
                        // once, so the user is not sent on to startSubscription.
                        override fun onFailure() {
                            mainView?.showMessage(resourceProvider.getString(R.string.alert_subscription_synchronizing_failed)){
                                // NOP
                            }
                            mainView?.hideProgressBar()
                            Log.i(TAG, "Get Purchases failed")
                        }
                    })
                } else {
                    // A failed sign-in skips the purchase check and still opens the subscription
                    // screen with the same id.
                    mainView?.hideProgressBar()
                    mainView?.startSubscription(id)
                    Log.i(TAG, "Login failed")
                }
            }
        }
    }

    private fun isSignedIn(): Boolean {
        return this.authenticationManager.getCurrentUser() != null
    }

    /**
     * Forwards both outcomes of SharesSubscriptionUtil.getPurchases unchanged. With no current
     * user it calls onFailure synchronously and never reaches the utility.
     */
    internal fun getPurchases(completedListener: SharesSubscriptionUtil.CompletedListener){
        val user = authenticationManager.getCurrentUser()
        if(user != null) {
            SharesSubscriptionUtil.getPurchases(object : SharesSubscriptionUtil.CompletedListener {
                override fun onResponse(purchaseData: MutableList<PurchaseData>) {
                    completedListener.onResponse(purchaseData)
                }

                override fun onFailure() {
                    completedListener.onFailure()
                }
            })
        } else{
            completedListener.onFailure()
        }
    }
}
