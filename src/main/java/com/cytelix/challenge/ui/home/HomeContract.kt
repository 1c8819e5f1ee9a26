/*
 * Defines the contract between the home screen and its presenter. The view side lists the
 * navigation targets, messages and settings-menu rendering that the presenter can trigger. The
 * presenter side lists the entry points the view calls into. The presenter is built around its
 * view through BasePresenter.
 */
package com.cytelix.challenge.ui.home

import com.cytelix.challenge.database.Workout
import com.cytelix.challenge.mvp.BasePresenter
import com.cytelix.challenge.mvp.BaseView
import com.cytelix.challenge.util.settings.SettingsAction
import com.cytelix.challenge.util.settings.SimpleSettingsViewModel

class HomeContract {
    interface View : BaseView {
        fun signOut()
        fun signIn()
        fun openMyAwards()
        fun openMoreApps()
        fun openForum()
        fun openSettings()
        fun openIntro()
        fun openConsent()
        fun openFacebook(uri: String)
        fun openTwitter(uri: String)
        fun openInstagram(uri: String)
        fun openGooglePlay(uri: String)
        fun showMessage(message: String)
        fun showSettingsMenuItems(items: ArrayList<SimpleSettingsViewModel>)
        fun openAchievements()
        /**
         * HomePresenter calls this from uiThread with the last workout whose doneDate is
         * non-empty.
         */
        fun onSelectedWorkout(workout: Workout)
        fun openFaq()
    }

    abstract class Presenter(view: View) : BasePresenter<View>(view) {
        abstract fun getSettingsListItems()
        abstract fun eventListener(action: SettingsAction, position: Int)
        /**
         * The flag decides whether a default reminder is set up on the first opening.
         */
        abstract fun checkIfFirstOpening(isNotificationEnabled: Boolean)
        abstract fun isAppiraterEnabled(): Boolean
        abstract fun checkSelectedWorkout()
    }
}
