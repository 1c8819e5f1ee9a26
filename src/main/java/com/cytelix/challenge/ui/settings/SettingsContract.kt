/*
 * Defines the settings screen's contract between view and presenter. View lists what the screen
 * can show, open or trigger. Presenter is an abstract class built around a View passed to
 * BasePresenter, and it declares how menu items are loaded, how progress is reset and how item
 * actions are handled.
 */
package com.cytelix.challenge.ui.settings

import com.cytelix.challenge.mvp.BasePresenter
import com.cytelix.challenge.mvp.BaseView
import com.cytelix.challenge.util.settings.SettingsAction
import com.cytelix.challenge.util.settings.SimpleSettingsViewModel

import java.util.ArrayList

class SettingsContract {

    interface View : BaseView {

        fun showSettingsMenuItems(items: ArrayList<SimpleSettingsViewModel>)

        fun showMessage(message: String)

        fun showResetProgressWarning()

        fun resetProgress()

        fun setListItemSwitchValue(position: Int, value: Boolean)

        fun openReminders()

        fun openHowTo()

        fun openHowToNegative()

        fun openHelp()

        fun openConsentManagement()

        fun openLegalDisclaimer()

        fun restorePurchases()

        fun cancelSubscription()

        fun sendFeedback(subject: String, email: String)
    }

    abstract class Presenter(view: View) : BasePresenter<View>(view) {

        abstract fun getSettingsListItems()

        abstract fun resetProgress()

        /**
         * Receives the chosen action along with the list position it came from, which a
         * row-specific call such as setListItemSwitchValue needs.
         */
        abstract fun eventListener(action: SettingsAction, position: Int)
    }
}
