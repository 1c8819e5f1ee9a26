/*
 * Reads and writes each user preference straight through SharedPrefHelper on every call, with no
 * cached copy, so the values are shared with anything else that uses the same keys. Consent
 * statuses go through acceptStatus, which turns an unset key into NO_SELECTED, and through
 * isAccepted, which counts only ACCEPTED. isConsentModified combines them with an asynchronous EU
 * check.
 */
package com.cytelix.challenge.ui.settings

import android.text.format.DateUtils
import com.cytelix.challenge.ui.consentmanagement.ConsentManagementAcceptType
import com.cytelix.challenge.util.location.checkIfEuUser
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * UserSettings kept in SharedPrefHelper's "prefs" file. Switches start on, the reminder off, and
 * every consent status NO_SELECTED until the user answers.
 */
class UserSettingsSharedPref : UserSettings, KoinComponent {

    /**
     * Koin resolves this on first use, not at construction.
     */
    private val prefs: SharedPrefHelper by inject()

    /**
     * An unset reminder switch reads as off.
     */
    override fun isReminderAllowed() = prefs.getBoolean(REMINDER_ALLOWED, false)

    override fun setReminderStatus(value: Boolean) = prefs.setBoolean(REMINDER_ALLOWED, value)

    /**
     * An unset key and a stored null both come back as an empty string.
     */
    override fun getReminderTime() = prefs.getString(REMINDER_TIME, "") ?: ""

    override fun setReminderTime(value: String) = prefs.setString(REMINDER_TIME, value)

    override fun getReminderDays() = prefs.getString(REMINDER_DAYS, "") ?: ""

    override fun setReminderDays(value: String) = prefs.setString(REMINDER_DAYS, value)

    /**
     * Stored as given; shouldShowTipsScreen compares it with today.
     */
    override fun setTipsScreenShownDate(value: Long) = prefs.setLong(TIPS_SCREEN_SHOWN_DATE, value)

    /**
     * Reads the count, 0 when unset, and writes it plus one, so the first call stores 1.
     */
    override fun incrementAppStartCount() = prefs.setInt(APP_START_COUNT, prefs.getInt(APP_START_COUNT, 0) + 1)

    /**
     * At most once a day, and only while the tips screen is switched on.
     */
    override fun shouldShowTipsScreen() =
        isTipsStartupScreenAllowed() && !DateUtils.isToday(prefs.getLong(TIPS_SCREEN_SHOWN_DATE, 0L))

    /**
     * The one-argument reads use SharedPrefHelper's own default rather than an explicit false.
     */
    override fun isSoundAllowed() = prefs.getBoolean(SOUND_ALLOWED)

    override fun isTipsStartupScreenAllowed() = prefs.getBoolean(TIPS_STARTUP_SCREEN_ALLOWED)

    /**
     * Writes the negation and reads it back, so the return value is the stored value.
     */
    override fun flipReminderAllow(): Boolean {
        setReminderStatus(!isReminderAllowed())
        return isReminderAllowed()
    }

    override fun flipSoundAllow() = prefs.flipBooleanValue(SOUND_ALLOWED)

    override fun flipTipsStartupScreenAllow() = prefs.flipBooleanValue(TIPS_STARTUP_SCREEN_ALLOWED)

    /**
     * True only the first time it is asked.
     */
    override fun isFirstOpening(): Boolean {
        // The flag is cleared as soon as it reads true, so a second call already returns false;
        // keep the first answer.
        val firstOpening = prefs.getBoolean(FIRST_OPENING)
        if (firstOpening) prefs.setBoolean(FIRST_OPENING, false)
        return firstOpening
    }

    override fun setSubscriptionSynchronizationInProgress(value: Boolean) =
        prefs.setBoolean(SUBSCRIPTION_SYNCHRONIZATION_IN_PROGRESS, value)

    /**
     * Defaults to false, so an unset flag reads as no sync running.
     */
    override fun isSubscriptionSynchronizationInProgress() =
        prefs.getBoolean(SUBSCRIPTION_SYNCHRONIZATION_IN_PROGRESS, false)

    /**
     * True for an EU user with a service not yet answered (a new one included); consent is asked only in the EU.
     */
    override fun isConsentModified(onReceived: (Boolean) -> Unit) {
        // Any status equal to NO_SELECTED counts. With four services ACCEPTED and Flurry never
        // saved, getInt returns the NO_SELECTED default and unanswered is true.
        val unanswered = listOf(
            getCrashlyticsAcceptStatus(), getAnalyticsAcceptStatus(), getPerformanceAcceptStatus(),
            getFlurryAcceptStatus(), getAppiraterAcceptStatus()
        ).any { it == ConsentManagementAcceptType.NO_SELECTED.value }
        // The statuses are read now. onReceived runs only when checkIfEuUser answers, and it gets
        // false outside the EU whatever the statuses are.
        checkIfEuUser { isEuUser -> onReceived(isEuUser && unanswered) }
    }

    /**
     * The five services share one pattern: enabled means acceptStatus equals ACCEPTED, get reads
     * the status, and set writes the raw int.
     */
    override fun isAppiraterEnabled() = isAccepted(APPIRATER_ACCEPT_STATUS)

    override fun getAppiraterAcceptStatus() = acceptStatus(APPIRATER_ACCEPT_STATUS)

    override fun setAppiraterAcceptStatus(value: Int) = prefs.setInt(APPIRATER_ACCEPT_STATUS, value)

    override fun isAnalyticsEnabled() = isAccepted(ANALYTICS_ACCEPT_STATUS)

    override fun getAnalyticsAcceptStatus() = acceptStatus(ANALYTICS_ACCEPT_STATUS)

    override fun setAnalyticsAcceptStatus(value: Int) = prefs.setInt(ANALYTICS_ACCEPT_STATUS, value)

    override fun isCrashlyticsEnabled() = isAccepted(CRASHLYTICS_ACCEPT_STATUS)

    override fun getCrashlyticsAcceptStatus() = acceptStatus(CRASHLYTICS_ACCEPT_STATUS)

    override fun setCrashlyticsAcceptStatus(value: Int) = prefs.setInt(CRASHLYTICS_ACCEPT_STATUS, value)

    override fun isFlurryEnabled() = isAccepted(FLURRY_ACCEPT_STATUS)

    override fun getFlurryAcceptStatus() = acceptStatus(FLURRY_ACCEPT_STATUS)

    override fun setFlurryAcceptStatus(value: Int) = prefs.setInt(FLURRY_ACCEPT_STATUS, value)

    override fun isPerformanceEnabled() = isAccepted(PERFORMANCE_ACCEPT_STATUS)

    override fun getPerformanceAcceptStatus() = acceptStatus(PERFORMANCE_ACCEPT_STATUS)

    override fun setPerformanceAcceptStatus(value: Int) = prefs.setInt(PERFORMANCE_ACCEPT_STATUS, value)

    override fun isFollowUsOnTwitterDialogAllowed() = prefs.getBoolean(FOLLOW_US_ON_TWITTER_DIALOG_ALLOWED)

    override fun setFollowUsOnTwitterDialogAllow(value: Boolean) =
        prefs.setBoolean(FOLLOW_US_ON_TWITTER_DIALOG_ALLOWED, value)

    override fun isFollowUsOnInstagramDialogAllowed() = prefs.getBoolean(FOLLOW_US_ON_INSTAGRAM_DIALOG_ALLOWED)

    override fun setFollowUsOnInstagramDialogAllow(value: Boolean) =
        prefs.setBoolean(FOLLOW_US_ON_INSTAGRAM_DIALOG_ALLOWED, value)

    override fun isLikeUsOnFacebookDialogAllowed() = prefs.getBoolean(LIKE_US_ON_FACEBOOK_DIALOG_ALLOWED)

    override fun setLikeUsOnFacebookDialogAllow(value: Boolean) =
        prefs.setBoolean(LIKE_US_ON_FACEBOOK_DIALOG_ALLOWED, value)

    override fun isCopyToClipboardDialogAllowed() = prefs.getBoolean(COPY_TO_CLIPBOARD_DIALOG_ALLOWED)

    override fun setCopyToClipboardDialogAllow(value: Boolean) =
        prefs.setBoolean(COPY_TO_CLIPBOARD_DIALOG_ALLOWED, value)

    /**
     * The NO_SELECTED default is what makes a service that was never asked count as unanswered.
     */
    private fun acceptStatus(key: String) = prefs.getInt(key, ConsentManagementAcceptType.NO_SELECTED.value)

    /**
     * Any stored value other than ACCEPTED, NO_SELECTED included, reads as disabled.
     */
    private fun isAccepted(key: String) = acceptStatus(key) == ConsentManagementAcceptType.ACCEPTED.value

    /**
     * These strings are the stored preference names; changing one leaves the saved value behind
     * under the old name.
     */
    companion object {
        private const val REMINDER_ALLOWED = "reminder_allowed"
        private const val REMINDER_TIME = "reminder_time"
        private const val REMINDER_DAYS = "reminder_days"
        private const val TIPS_SCREEN_SHOWN_DATE = "tips_screen_shown_date"
        private const val APP_START_COUNT = "app_start_count"
        private const val SOUND_ALLOWED = "sound_allowed"
        private const val TIPS_STARTUP_SCREEN_ALLOWED = "tips_startup_screen_allowed"
        private const val FIRST_OPENING = "first_opening"
        private const val SUBSCRIPTION_SYNCHRONIZATION_IN_PROGRESS = "subscription_synchronization_in_progress"
        private const val APPIRATER_ACCEPT_STATUS = "appirater_accept_status"
        private const val ANALYTICS_ACCEPT_STATUS = "analytics_accept_status"
        private const val CRASHLYTICS_ACCEPT_STATUS = "crashlytics_accept_status"
        private const val FLURRY_ACCEPT_STATUS = "flurry_accept_status"
        private const val PERFORMANCE_ACCEPT_STATUS = "performance_accept_status"
        private const val FOLLOW_US_ON_TWITTER_DIALOG_ALLOWED = "follow_us_on_twitter_dialog_allowed"
        private const val FOLLOW_US_ON_INSTAGRAM_DIALOG_ALLOWED = "follow_us_on_instagram_dialog_allowed"
        private const val LIKE_US_ON_FACEBOOK_DIALOG_ALLOWED = "like_us_on_facebook_dialog_allowed"
        private const val COPY_TO_CLIPBOARD_DIALOG_ALLOWED = "copy_to_clipboard_dialog_allowed"
    }
}
