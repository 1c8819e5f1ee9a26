package com.cytelix.challenge.ui.settings

/**
 * User preferences, including the reminder settings inherited from ReminderSettings.
 */
interface UserSettings : ReminderSettings {
    fun setTipsScreenShownDate(value: Long)
    fun incrementAppStartCount()
    fun shouldShowTipsScreen(): Boolean
    fun isSoundAllowed(): Boolean
    fun isTipsStartupScreenAllowed(): Boolean
    fun flipReminderAllow(): Boolean
    /**
     * Flip methods return the new value, which the settings screen uses as the switch state.
     */
    fun flipSoundAllow(): Boolean
    fun flipTipsStartupScreenAllow(): Boolean
    fun isFirstOpening(): Boolean
    fun setSubscriptionSynchronizationInProgress(value: Boolean)
    fun isSubscriptionSynchronizationInProgress(): Boolean
    /**
     * The answer arrives through the callback rather than as a return value.
     */
    fun isConsentModified(onReceived: (Boolean) -> Unit)

    fun isAppiraterEnabled(): Boolean
    /**
     * Each tracking service pairs an enabled check with an integer accept status that can be read
     * and written.
     */
    fun getAppiraterAcceptStatus(): Int
    fun setAppiraterAcceptStatus(value: Int)

    fun isAnalyticsEnabled(): Boolean
    fun getAnalyticsAcceptStatus(): Int
    fun setAnalyticsAcceptStatus(value: Int)

    fun isCrashlyticsEnabled(): Boolean
    fun getCrashlyticsAcceptStatus(): Int
    fun setCrashlyticsAcceptStatus(value: Int)

    fun isFlurryEnabled(): Boolean
    fun getFlurryAcceptStatus(): Int
    fun setFlurryAcceptStatus(value: Int)

    fun isPerformanceEnabled(): Boolean
    fun getPerformanceAcceptStatus(): Int
    fun setPerformanceAcceptStatus(value: Int)

    fun isFollowUsOnTwitterDialogAllowed(): Boolean
    fun setFollowUsOnTwitterDialogAllow(value: Boolean)
    fun isFollowUsOnInstagramDialogAllowed(): Boolean
    fun setFollowUsOnInstagramDialogAllow(value: Boolean)
    fun isLikeUsOnFacebookDialogAllowed(): Boolean
    fun setLikeUsOnFacebookDialogAllow(value: Boolean)
    fun isCopyToClipboardDialogAllowed(): Boolean
    fun setCopyToClipboardDialogAllow(value: Boolean)

}
