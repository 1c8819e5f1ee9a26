/*
 * Builds the list that the consent management screen shows, starting with a header row and then
 * one row for each of four services, in a fixed order. Each software row gets its texts from
 * `ResourceProvider` and its checkbox flags from the stored accept status in `UserSettings`. A new
 * list is created on every call, so it reflects the statuses saved at that moment. Titles are
 * spannables in which the app name is drawn in an accent color.
 */
package com.cytelix.challenge.ui.consentmanagement

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan

import com.cytelix.challenge.R
import com.cytelix.challenge.ui.consentmanagement.ConsentManagementAcceptType.ACCEPTED
import com.cytelix.challenge.ui.consentmanagement.ConsentManagementAcceptType.NO_SELECTED
import com.cytelix.challenge.ui.settings.UserSettings
import com.cytelix.challenge.util.ResourceProvider

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * The Koin-injected properties are resolved lazily on first access. Koin must therefore be started
 * before `getConsentManagementItems` runs.
 */
object ConsentManagementOptionsFactory : KoinComponent {

    /**
     * These ids are fixed keys that identify each software item in the built list, apart from its
     * title text.
     */
    const val FIREBASE_CRASHLYTICS_ID = "id_firebase_crashlytics"
    const val FIREBASE_ANALYTICS_ID = "id_firebase_analytics"
    const val FIREBASE_PERFORMANCE_ID = "id_firebase_performance"
    const val FLURRY_ID = "id_flurry"
    const val APPIRATER_ID = "id_appirater"

    private const val FIREBASE_CRASHLYTICS_TERMS_URL = "https://firebase.google.com/terms/crashlytics/"
    private const val FIREBASE_PERFORMANCE_TERMS_URL = "https://developers.google.com/terms/"
    private const val FIREBASE_ANALYTICS_TERMS_URL = "https://firebase.google.com/terms/analytics/"

    private val resourceProvider: ResourceProvider by inject()
    private val userSettings: UserSettings by inject()

    /**
     * The order of the rows fixes the adapter positions that listener callbacks report. Position 0
     * is the header, then 1 is Crashlytics, 2 Analytics, 3 Performance and 4 Appirater.
     */
    fun getConsentManagementItems(): ArrayList<BaseConsentViewModel> {
        val consentManagementItems = ArrayList<BaseConsentViewModel>()

        consentManagementItems.add(
            HeaderConsentViewModel(
                ConsentItemType.CONSENT_MANAGEMENT_LIST_HEADER,
                false,
                resourceProvider.getString(R.string.consent_notice_description)
            )
        )
        // Each stored status maps to two flags. `wasSelected` is true unless the status equals
        // `NO_SELECTED`, and `isAccept` is true only for `ACCEPTED`. Any other value therefore
        // shows as chosen but declined, which checks only the No box.
        userSettings.getCrashlyticsAcceptStatus().let {
            consentManagementItems.add(
                SoftwareConsentViewModel(
                    ConsentItemType.CONSENT_MANAGEMENT_LIST_SOFTWARE_ITEM,
                    false,
                    FIREBASE_CRASHLYTICS_ID,
                    resourceProvider.getString(R.string.firebase_crashlytics_terms),
                    title = createTitle(resourceProvider.getString(R.string.firebase_crashlytics)),
                    R.drawable.ic_crashlytics_logo_dark,
                    resourceProvider.getString(R.string.firebase_crashlytics_usage_description),
                    FIREBASE_CRASHLYTICS_TERMS_URL,
                    it != NO_SELECTED.value,
                    it == ACCEPTED.value
                )
            )
        }
        // Unlike the Crashlytics row, this row passes a `logoId` of 0 instead of a drawable. The
        // same holds for the Performance and Appirater rows.
        userSettings.getAnalyticsAcceptStatus().let {
            consentManagementItems.add(
                SoftwareConsentViewModel(
                    ConsentItemType.CONSENT_MANAGEMENT_LIST_SOFTWARE_ITEM,
                    false,
                    FIREBASE_ANALYTICS_ID,
                    resourceProvider.getString(R.string.firebase_analytics_terms),
                    title = createTitle(resourceProvider.getString(R.string.firebase_analytics)),
                    logoId = 0,
                    description = resourceProvider.getString(R.string.firebase_analytics_usage_description),
                    termsUrl = FIREBASE_ANALYTICS_TERMS_URL,
                    wasSelected = it != NO_SELECTED.value,
                    isAccept = it == ACCEPTED.value
                )
            )
        }
        userSettings.getPerformanceAcceptStatus().let {
            consentManagementItems.add(
                SoftwareConsentViewModel(
                    ConsentItemType.CONSENT_MANAGEMENT_LIST_SOFTWARE_ITEM,
                    false,
                    FIREBASE_PERFORMANCE_ID,
                    resourceProvider.getString(R.string.firebase_performance_terms),
                    title = createTitle(resourceProvider.getString(R.string.firebase_performance)),
                    logoId = 0,
                    description = resourceProvider.getString(R.string.firebase_performance_usage_description),
                    termsUrl = FIREBASE_PERFORMANCE_TERMS_URL,
                    wasSelected = it != NO_SELECTED.value,
                    isAccept = it == ACCEPTED.value
                )
            )
        }
        // This row has no terms URL, so the adapter hides its terms text.
        userSettings.getAppiraterAcceptStatus().let {
            consentManagementItems.add(
                SoftwareConsentViewModel(
                    ConsentItemType.CONSENT_MANAGEMENT_LIST_SOFTWARE_ITEM,
                    false,
                    APPIRATER_ID,
                    resourceProvider.getString(R.string.consent_appirater_terms),
                    title = createTitle(resourceProvider.getString(R.string.consent_appirater)),
                    logoId = 0,
                    description = resourceProvider.getString(R.string.consent_appirater_usage_description),
                    termsUrl = "",
                    wasSelected = it != NO_SELECTED.value,
                    isAccept = it == ACCEPTED.value
                )
            )
        }

        return consentManagementItems
    }

    /**
     * The title reads how, then the app name, then uses, then the service name, joined by single
     * spaces. Only the app name part gets the color span.
     */
    private fun createTitle(name: String): SpannableStringBuilder {
        val appName = resourceProvider.getString(R.string.app_name)
        val titleFirstPart = "${resourceProvider.getString(R.string.how)} $appName ${resourceProvider.getString(R.string.uses)} $name"
        val colorSpan = ForegroundColorSpan(resourceProvider.getColor(R.color.colorCharacter))
        // `indexOf` finds the first occurrence of the app name. For "How App uses X", `startIndex`
        // is 4 and `endIndex` is 7, which covers "App".
        val startIndex = titleFirstPart.indexOf(appName)
        val endIndex = startIndex + appName.length
        val spannableString = SpannableStringBuilder(titleFirstPart)
        // With `SPAN_INCLUSIVE_INCLUSIVE`, text inserted at either edge of the span is also
        // colored.
        spannableString.setSpan(colorSpan, startIndex, endIndex, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        return spannableString
    }
}
