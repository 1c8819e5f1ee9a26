/*
 * Drives the home screen by mapping settings-menu actions to view navigation, running first-launch
 * setup, and loading the latest completed workout asynchronously. Most dependencies come lazily
 * from Koin, but the reminder data source is constructed with each presenter. Every view call uses
 * a safe call, so it does nothing while view is null.
 */
package com.cytelix.challenge.ui.home

import com.cytelix.challenge.database.WorkoutRepository
import com.cytelix.challenge.notification.ReminderManager
import com.cytelix.challenge.reminder.data.DefaultReminderDataSource
import com.cytelix.challenge.ui.settings.UserSettings
import com.cytelix.challenge.ui.subscription.authentication.AuthenticationManager
import com.cytelix.challenge.util.doAsync
import com.cytelix.challenge.util.uiThread
import com.cytelix.challenge.util.settings.SettingsAction
import com.cytelix.challenge.util.settings.SettingsFactory
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class HomePresenter(view: HomeContract.View)
    : HomeContract.Presenter(view), KoinComponent {

    private val userSettings: UserSettings by inject()
    private val authenticationManager: AuthenticationManager by inject()
    private val reminderManager: ReminderManager by inject()
    private val defaultReminderDataSource: DefaultReminderDataSource = DefaultReminderDataSource()

    private val workoutRepository: WorkoutRepository by inject()

    override fun getSettingsListItems() {
        view?.showSettingsMenuItems(SettingsFactory.getMenuItems())
    }

    /**
     * Only the action picks a branch and position is not read. Actions with no branch fall into
     * else and do nothing.
     */
    override fun eventListener(action: SettingsAction, position: Int) {
        when (action) {
            SettingsAction.SUBSCRIPTION_SHARING -> getSharedSubscriptions()
            SettingsAction.OPEN_MY_AWARDS -> view?.openMyAwards()
            SettingsAction.OPEN_MORE_APPS -> view?.openMoreApps()
            SettingsAction.OPEN_FORUM -> view?.openForum()
            SettingsAction.OPEN_SETTINGS -> view?.openSettings()
            SettingsAction.OPEN_ACHIEVEMENTS -> view?.openAchievements()
            SettingsAction.FAQ -> view?.openFaq()
            else -> {}
        }
    }

    /**
     * One menu action serves as a toggle: with no current user it starts sign-in, and with a
     * signed-in user it signs out.
     */
    private fun getSharedSubscriptions() {
        if (authenticationManager.getCurrentUser() == null) {
            view?.signIn()
        } else {
            view?.signOut()
        }
    }

    /**
     * On the first opening the consent check is skipped and the intro is shown. On later openings
     * only the consent callback can move the user elsewhere.
     */
    override fun checkIfFirstOpening(isNotificationEnabled: Boolean) {
        if (userSettings.isFirstOpening) {
            if (isNotificationEnabled) {
                defaultReminderDataSource.setDefaultReminder()
                reminderManager.createReminder()
            }
            view?.openIntro()
        } else {
            // The answer arrives through a callback, and openConsent runs only when that callback
            // receives true.
            userSettings.isConsentModified {
                if (it) view?.openConsent()
            }
        }
    }

    override fun isAppiraterEnabled(): Boolean {
        return userSettings.isAppiraterEnabled()
    }

    /**
     * The repository read runs inside doAsync, and only the view notification goes through
     * uiThread.
     */
    override fun checkSelectedWorkout() {
        doAsync {
            // The most recent workout that has been completed
            val allWorkouts = workoutRepository.getAllWorkouts()
            // findLast keeps the list's own order. For doneDates ["a", "", "b", ""] it picks the
            // third workout. When no doneDate is non-empty, the view is not called at all.
            allWorkouts.findLast { it.doneDate.isNotEmpty() }?.apply { uiThread { view?.onSelectedWorkout(this) } }
        }
    }

}
