package com.cytelix.challenge.ui.subscription

import com.cytelix.challenge.mvp.BasePresenter
import com.cytelix.challenge.mvp.BaseView
import com.cytelix.challenge.ui.subscription.sharesubscription.PurchaseData

class SubscriptionContract{
    /**
     * Callback functions from Presenter to View
     * This class use MVP (Model View Presenter) architecture for UI
     * */
    interface View : BaseView {
        fun startSubscription(skuId: String)
        fun signIn(completedListener: (isSuccessful: Boolean) -> Unit)
        /**
         * The View decides which purchases count as valid, and the Presenter continues only once
         * completedListener is invoked.
         */
        fun existValidPurchase(purchases: List<PurchaseData>, completedListener: (existed: Boolean) -> Unit)
        fun successfulSubscription()
        fun hideProgressBar()
        /**
         * The Presenter runs its follow-up steps inside completedListener, so they wait until the
         * message is done.
         */
        fun showMessage(message: String, completedListener: () -> Unit)
    }

    /**
     * Callback functions from View to Presenter
     * */
    abstract class Presenter(view: SubscriptionContract.View): BasePresenter<View>(view){
        abstract fun startSubscription(id: String)
    }

}
