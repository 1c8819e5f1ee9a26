/*
 * Declares every stored user preference, from start-up tips and sound to consent statuses for five
 * services and the follow-us dialog switches; UserSettingsSharedPref implements it over
 * SharedPrefHelper.
 */
package com.cytelix.challenge.ui.settings;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * User preferences, including the reminder settings inherited from ReminderSettings.
 */
public interface UserSettings extends ReminderSettings {
    /**
     * Milliseconds since the epoch; the implementation checks it with DateUtils.isToday.
     */
    void setTipsScreenShownDate(long value);
    void incrementAppStartCount();
    boolean shouldShowTipsScreen();
    boolean isSoundAllowed();
    boolean isTipsStartupScreenAllowed();
    boolean flipReminderAllow();
    /**
     * Flip methods return the new value, which the settings screen uses as the switch state.
     */
    boolean flipSoundAllow();
    boolean flipTipsStartupScreenAllow();
    /**
     * In the implementation, asking clears the flag, so call it once and keep the result.
     */
    boolean isFirstOpening();
    void setSubscriptionSynchronizationInProgress(boolean value);
    boolean isSubscriptionSynchronizationInProgress();
    /**
     * Reads the same flag as isSubscriptionSynchronizationInProgress, under a get-prefixed name.
     */
    default boolean getSubscriptionSynchronizationInProgress() { return isSubscriptionSynchronizationInProgress(); }
    /**
     * The answer arrives through the callback rather than as a return value.
     */
    void isConsentModified(Function1<? super Boolean, Unit> onReceived);

    boolean isAppiraterEnabled();
    /**
     * Each tracking service pairs an enabled check with an integer accept status that can be read
     * and written.
     */
    int getAppiraterAcceptStatus();
    /**
     * Values are compared against ConsentManagementAcceptType values, and in the implementation
     * only ACCEPTED makes the matching enabled check true.
     */
    void setAppiraterAcceptStatus(int value);

    boolean isAnalyticsEnabled();
    int getAnalyticsAcceptStatus();
    void setAnalyticsAcceptStatus(int value);

    boolean isCrashlyticsEnabled();
    int getCrashlyticsAcceptStatus();
    void setCrashlyticsAcceptStatus(int value);

    boolean isFlurryEnabled();
    int getFlurryAcceptStatus();
    void setFlurryAcceptStatus(int value);

    boolean isPerformanceEnabled();
    int getPerformanceAcceptStatus();
    void setPerformanceAcceptStatus(int value);

    /**
     * Each follow-us dialog has its own switch, read and written independently.
     */
    boolean isFollowUsOnTwitterDialogAllowed();
    void setFollowUsOnTwitterDialogAllow(boolean value);
    boolean isFollowUsOnInstagramDialogAllowed();
    void setFollowUsOnInstagramDialogAllow(boolean value);
    boolean isLikeUsOnFacebookDialogAllowed();
    void setLikeUsOnFacebookDialogAllow(boolean value);
    boolean isCopyToClipboardDialogAllowed();
    void setCopyToClipboardDialogAllow(boolean value);

}
