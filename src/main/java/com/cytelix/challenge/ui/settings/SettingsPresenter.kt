/*
 * Turns taps on the settings list into view calls, stored switch toggles, a background progress
 * reset or a feedback mail request. Its four dependencies come from Koin, and every view call uses
 * a safe call, so it does nothing once the view is null. The menu is built only after the EU check
 * reports back. The progress reset runs off the main thread and returns to the UI thread before
 * notifying the view.
 */
package com.cytelix.challenge.ui.settings

import com.cytelix.challenge.R
import com.cytelix.challenge.database.WorkoutRepository
import com.cytelix.challenge.notification.ReminderManager
import com.cytelix.challenge.util.ResourceProvider
import com.cytelix.challenge.util.doAsync
import com.cytelix.challenge.util.location.checkIfEuUser
import com.cytelix.challenge.util.settings.SettingsAction
import com.cytelix.challenge.util.settings.SettingsFactory
import com.cytelix.challenge.util.uiThread
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class SettingsPresenter(view: SettingsContract.View) :
    SettingsContract.Presenter(view), KoinComponent {

    /**
     * Koin resolves each delegate lazily, so a dependency is looked up the first time a method
     * uses it, not when the presenter is built.
     */
    private val workoutRepository: WorkoutRepository by inject()
    private val userSettings: UserSettings by inject()
    private val reminderManager: ReminderManager by inject()
    private val resourceProvider: ResourceProvider by inject()

    override fun getSettingsListItems() {
        // The list is built and shown only inside this callback, so the EU flag decides which
        // items appear, and nothing is shown before the callback runs.
        checkIfEuUser { isEuUser ->
            val list = SettingsFactory.getSettingsItems(isEuUser)
            view?.showSettingsMenuItems(list)
        }
    }

    /**
     * Only the two switch toggles use position, to update that row; the other actions ignore it,
     * and any action not listed falls to the empty else and does nothing.
     */
    override fun eventListener(action: SettingsAction, position: Int) {
        when (action) {
            SettingsAction.OPEN_LEGAL_DISCLAIMER -> view?.openLegalDisclaimer()
            SettingsAction.RESTORE_PURCHASES -> view?.restorePurchases()
            SettingsAction.CONSENT_MANAGEMENT -> view?.openConsentManagement()
            SettingsAction.RESET_PROGRESS -> view?.showResetProgressWarning()
            SettingsAction.ACTIVATE_SOUND -> storeSoundActivated(position)
            SettingsAction.ACTIVATE_REMINDER -> view?.openReminders()
            SettingsAction.ACTIVATE_TIPS_STARTUP_SCREEN -> storeTipsStartupScreenActivated(position)
            SettingsAction.SEND_FEEDBACK -> sendFeedback()
            SettingsAction.OPEN_HOW_TO_NEGATIVE -> view?.openHowToNegative()
            SettingsAction.OPEN_HOW_TO -> view?.openHowTo()
            SettingsAction.OPEN_HELP -> view?.openHelp()
            SettingsAction.UNSUBSCRIBE -> view?.cancelSubscription()
            else -> {
            }
        }
    }

    override fun resetProgress() {
        // The repository reset runs in the background, and the view hears of it only after the
        // reset returns, back on the UI thread.
        doAsync {
            workoutRepository.resetProgress()
            uiThread {
                view?.resetProgress()
            }
        }
    }

    private fun storeSoundActivated(position: Int) {
        // The flip stores the new value and returns it; passing it to the row keeps the switch in
        // line with what is stored.
        val newValue = userSettings.flipSoundAllow()
        view?.setListItemSwitchValue(position, newValue)
    }

    private fun storeTipsStartupScreenActivated(position: Int) {
        val newValue = userSettings.flipTipsStartupScreenAllow()
        view?.setListItemSwitchValue(position, newValue)
    }

    private fun sendFeedback() {
        // The subject and address come from string resources, so the view receives ready text
        // rather than ids.
        val subject = resourceProvider.getString(R.string.feedback_subject)
        val mail = resourceProvider.getString(R.string.feedback_mail)
        view?.sendFeedback(subject, mail)
    }

}
