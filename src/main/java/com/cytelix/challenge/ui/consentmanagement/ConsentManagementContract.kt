/*
 * Defines the consent screen's MVP contract. The presenter owns the list of consent rows and
 * reacts to row taps, per-row answers and the accept-all or decline-remaining actions. It drives
 * the view back through notifyItemChanged for a single row and through one enable call per
 * tracking SDK.
 */
package com.cytelix.challenge.ui.consentmanagement

import com.cytelix.challenge.mvp.BasePresenter
import com.cytelix.challenge.mvp.BaseView

object ConsentManagementContract {
    interface View: BaseView {
        fun notifyItemChanged(position: Int)
        fun enableCrashlytics(enable: Boolean)
        fun enableAnalytics(enable: Boolean)
        fun enablePerformance(enable: Boolean)
        fun enableFlurry(enable: Boolean)
    }

    abstract class Presenter(view: View) : BasePresenter<View>(view) {
        abstract fun onItemAccepted(position: Int, value: Boolean)
        abstract fun onItemSelected(position: Int)
        abstract fun getConsentListItems(): ArrayList<BaseConsentViewModel>
        abstract fun declineUnaccepted()
        abstract fun acceptAll()

    }
}
