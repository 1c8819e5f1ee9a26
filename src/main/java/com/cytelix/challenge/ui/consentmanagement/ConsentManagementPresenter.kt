/*
 * Holds the consent rows that ConsentManagementOptionsFactory builds, tracks which row is current,
 * and turns accept or deny answers into stored statuses in UserSettings. It also tells the view to
 * switch the matching service on or off. getConsentListItems must run before onItemSelected or
 * onItemAccepted, because both index into the list it stores. acceptAll and declineUnaccepted
 * write settings only and never touch the rows or the view.
 */
package com.cytelix.challenge.ui.consentmanagement

import com.cytelix.challenge.ui.settings.UserSettings

import java.util.ArrayList

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ConsentManagementPresenter(view: ConsentManagementContract.View) :
        ConsentManagementContract.Presenter(view), KoinComponent {

    /**
     * lateinit, so reading it before getConsentListItems has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var consentListItems: ArrayList<BaseConsentViewModel>

    /**
     * Resolved lazily through Koin on first use.
     */
    private val userSettings: UserSettings by inject()

    override fun getConsentListItems(): ArrayList<BaseConsentViewModel> {
        val consentManagementItems = ConsentManagementOptionsFactory.getConsentManagementItems()
        // The list that is returned is the same one that is stored, so positions the view reports
        // later index into the rows it shows.
        consentListItems = consentManagementItems
        return consentManagementItems
    }

    // Selecting the current item clears it; selecting another one makes it the only current item.
    override fun onItemSelected(position: Int) {
        if (consentListItems[position].isCurrent) {
            consentListItems[position].isCurrent = false
            view?.notifyItemChanged(position)
        } else {
            // Example: row 2 is current and row 4 is selected, so row 2 is cleared and redrawn,
            // then row 4 is set and redrawn.
            consentListItems.forEachIndexed { index, baseConsentViewModel ->
                if (baseConsentViewModel.isCurrent) {
                    baseConsentViewModel.isCurrent = false
                    view?.notifyItemChanged(index)
                }
            }

            consentListItems[position].isCurrent = true
            view?.notifyItemChanged(position)
        }
    }

    override fun onItemAccepted(position: Int, value: Boolean) {
        // Only software rows may be passed here, because a header row makes this cast throw
        // ClassCastException.
        val model = consentListItems[position] as SoftwareConsentViewModel
        model.isAccept = value
        // Set on both accept and deny, so it marks the row as answered rather than accepted.
        model.wasSelected = true
        view?.notifyItemChanged(position)

        // The stored value is type.value, and the view toggle gets the same answer as a Boolean.
        val type = if (value) ConsentManagementAcceptType.ACCEPTED else ConsentManagementAcceptType.DENIED
        // Unknown ids update only the row, and APPIRATER_ID stores a status without a view
        // toggle.
        when (model.id) {
            ConsentManagementOptionsFactory.FIREBASE_ANALYTICS_ID -> {
                userSettings.analyticsAcceptStatus = type.value
                view?.enableAnalytics(type == ConsentManagementAcceptType.ACCEPTED)
            }
            ConsentManagementOptionsFactory.FLURRY_ID -> {
                userSettings.flurryAcceptStatus = type.value
                view?.enableFlurry(type == ConsentManagementAcceptType.ACCEPTED)
            }
            ConsentManagementOptionsFactory.FIREBASE_CRASHLYTICS_ID -> {
                userSettings.crashlyticsAcceptStatus = type.value
                view?.enableCrashlytics(type == ConsentManagementAcceptType.ACCEPTED)
            }
            ConsentManagementOptionsFactory.FIREBASE_PERFORMANCE_ID -> {
                userSettings.performanceAcceptStatus = type.value
                view?.enablePerformance(type == ConsentManagementAcceptType.ACCEPTED)
            }
            ConsentManagementOptionsFactory.APPIRATER_ID -> {
                userSettings.appiraterAcceptStatus = type.value
            }
        }
    }

    /**
     * Rows and view are left as they are, so shown toggles do not change here.
     */
    override fun acceptAll() {
        userSettings.crashlyticsAcceptStatus = ConsentManagementAcceptType.ACCEPTED.value
        userSettings.analyticsAcceptStatus = ConsentManagementAcceptType.ACCEPTED.value
        userSettings.performanceAcceptStatus = ConsentManagementAcceptType.ACCEPTED.value
        userSettings.flurryAcceptStatus = ConsentManagementAcceptType.ACCEPTED.value
        userSettings.appiraterAcceptStatus = ConsentManagementAcceptType.ACCEPTED.value
    }

    /**
     * Only statuses whose enabled flag is false become DENIED, and the others keep their status.
     * For example, if Flurry is enabled and the rest are not, four statuses are set to DENIED.
     */
    override fun declineUnaccepted() {
        if (!userSettings.isCrashlyticsEnabled) {
            userSettings.crashlyticsAcceptStatus = ConsentManagementAcceptType.DENIED.value
        }

        if (!userSettings.isAnalyticsEnabled) {
            userSettings.analyticsAcceptStatus = ConsentManagementAcceptType.DENIED.value
        }

        if (!userSettings.isPerformanceEnabled) {
            userSettings.performanceAcceptStatus = ConsentManagementAcceptType.DENIED.value
        }

        if (!userSettings.isFlurryEnabled) {
            userSettings.flurryAcceptStatus = ConsentManagementAcceptType.DENIED.value
        }

        if (!userSettings.isAppiraterEnabled) {
            userSettings.appiraterAcceptStatus = ConsentManagementAcceptType.DENIED.value
        }
    }
}
