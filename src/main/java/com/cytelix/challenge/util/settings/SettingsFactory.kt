/*
 * Builds the ordered row lists for the main menu and the settings screen, each row a
 * SimpleSettingsViewModel or a subclass of it, tagged with a view type constant and a
 * SettingsAction. Titles come from the injected ResourceProvider and switch states from
 * UserSettings, both resolved through Koin on first use, so Koin must be started before either
 * list is built. The settings list also depends on the caller's EU flag and on the current
 * subscription state. Each call returns a new list, so the strings and states it holds are those
 * read at the moment of the call.
 */
package com.cytelix.challenge.util.settings

import com.cytelix.challenge.R
import com.cytelix.challenge.ui.settings.UserSettings
import com.cytelix.challenge.ui.subscription.AppSubscriptionStateProvider
import com.cytelix.challenge.util.ResourceProvider
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * A singleton, so both providers are resolved at most once and shared by every call.
 */
object SettingsFactory : KoinComponent {
    /**
     * View type codes stored in each row's viewType; here SIMPLE_RESTRICTED_ICON_ITEM is used only
     * by the achievements row, and SWITCH_BUTTON_ITEM only with SwitchButtonSettingsViewModel.
     */
    const val SIMPLE_ITEM = 1
    const val BUTTON_ITEM = 2
    const val SWITCH_BUTTON_ITEM = 3
    const val SIMPLE_RESTRICTED_ICON_ITEM = 4

    /**
     * Resolved lazily from Koin on first access, not when the object is loaded.
     */
    private val resourceProvider: ResourceProvider by inject()
    /**
     * Read only by getSettingsItems, for the initial state of its two switch rows.
     */
    private val userSettings: UserSettings by inject()

    /**
     * Returns seven rows in display order, the same whatever the EU or subscription state; the
     * caller owns the returned mutable list.
     */
    fun getMenuItems() =
        ArrayList<SimpleSettingsViewModel>().apply {
            add(
                SimpleSettingsViewModel(SIMPLE_ITEM,
                    R.drawable.ic_more_apps_menu,
                    resourceProvider.getString(R.string.more_apps),
                    SettingsAction.OPEN_MORE_APPS)
            )
            // The only row in either list that uses the restricted-icon view type.
            add(
                SimpleSettingsViewModel(SIMPLE_RESTRICTED_ICON_ITEM,
                    R.drawable.ic_trophy,
                    resourceProvider.getString(R.string.achievements),
                    SettingsAction.OPEN_ACHIEVEMENTS)
            )
            add(
                SimpleSettingsViewModel(SIMPLE_ITEM,
                    R.drawable.my_awards,
                    resourceProvider.getString(R.string.my_awards),
                    SettingsAction.OPEN_MY_AWARDS)
            )
            add(
                SimpleSettingsViewModel(SIMPLE_ITEM,
                    R.drawable.ic_help_and_support,
                    resourceProvider.getString(R.string.help_and_support),
                    SettingsAction.FAQ)
            )
            add(
                SimpleSettingsViewModel(SIMPLE_ITEM,
                    R.drawable.ic_share_subscription,
                    resourceProvider.getString(R.string.subscription_sharing),
                    SettingsAction.SUBSCRIPTION_SHARING)
            )
            add(
                SimpleSettingsViewModel(SIMPLE_ITEM,
                    R.drawable.ic_settings_menu,
                    resourceProvider.getString(R.string.settings),
                    SettingsAction.OPEN_SETTINGS)
            )
            add(
                SimpleSettingsViewModel(SIMPLE_ITEM,
                    R.drawable.ic_forums_menu,
                    resourceProvider.getString(R.string.forums),
                    SettingsAction.OPEN_FORUM)
            )
        }

    /**
     * Nine rows are always added; consent management and unsubscribe are optional, giving 9 to 11
     * rows, for example 10 for an EU user without a subscription.
     */
    fun getSettingsItems(isEuUser: Boolean) =
        ArrayList<SimpleSettingsViewModel>().apply {
            add(
                SimpleSettingsViewModel(SIMPLE_ITEM,
                    R.drawable.ic_help_menu,
                    resourceProvider.getString(R.string.how_to),
                    SettingsAction.OPEN_HOW_TO)
            )
            add(
                SimpleSettingsViewModel(SIMPLE_ITEM,
                    R.drawable.ic_help_menu,
                    resourceProvider.getString(R.string.how_to_negative),
                    SettingsAction.OPEN_HOW_TO_NEGATIVE)
            )
            add(
                SimpleSettingsViewModel(SIMPLE_ITEM,
                    R.drawable.ic_help_menu,
                    resourceProvider.getString(R.string.help),
                    SettingsAction.OPEN_HELP)
            )
            // The switch starts from the sound preference read when the list is built; switchValue
            // is a var so the row can hold a changed state.
            add(
                SwitchButtonSettingsViewModel(SWITCH_BUTTON_ITEM,
                    R.drawable.ic_sounds_menu,
                    resourceProvider.getString(R.string.sounds),
                    SettingsAction.ACTIVATE_SOUND,
                    userSettings.isSoundAllowed())
            )
            // A plain row rather than a switch, so no stored state is read for the reminder.
            add(
                SimpleSettingsViewModel(SIMPLE_ITEM,
                    R.drawable.ic_reminder_menu,
                    resourceProvider.getString(R.string.reminder),
                    SettingsAction.ACTIVATE_REMINDER)
            )
            // Initial switch state comes from isTipsStartupScreenAllowed, although the row title
            // is the community highlights string.
            add(
                SwitchButtonSettingsViewModel(SWITCH_BUTTON_ITEM,
                    R.drawable.ic_tips_menu,
                    resourceProvider.getString(R.string.community_highlights),
                    SettingsAction.ACTIVATE_TIPS_STARTUP_SCREEN,
                    userSettings.isTipsStartupScreenAllowed())
            )
            add(
                SimpleSettingsViewModel(SIMPLE_ITEM,
                    R.drawable.ic_legal_disclaimer_menu,
                    resourceProvider.getString(R.string.legal_disclaimer),
                    SettingsAction.OPEN_LEGAL_DISCLAIMER)
            )
            add(
                SimpleSettingsViewModel(SIMPLE_ITEM,
                    R.drawable.ic_share_subscription,
                    resourceProvider.getString(R.string.restore_purchases),
                    SettingsAction.RESTORE_PURCHASES)
            )
            // checkIfEuUser reports true when its request fails, so a caller passing its result
            // shows this row when the check fails too.
            if (isEuUser) {
                add(
                    SimpleSettingsViewModel(SIMPLE_ITEM,
                        R.drawable.ic_consent_management_menu,
                        resourceProvider.getString(R.string.consent_management),
                        SettingsAction.CONSENT_MANAGEMENT)
                )
            }
            // The only BUTTON_ITEM row; its button label is the separate reset string, not its
            // title.
            add(
                ButtonSettingsViewModel(BUTTON_ITEM,
                    R.drawable.ic_reset_progress_menu,
                    resourceProvider.getString(R.string.reset_progress),
                    SettingsAction.RESET_PROGRESS,
                    resourceProvider.getString(R.string.reset))
            )
            // Evaluated once while the list is built; a later subscription change does not alter a
            // list already returned.
            if (AppSubscriptionStateProvider.hasSubscription()) {
                add(
                    SimpleSettingsViewModel(SIMPLE_ITEM,
                        R.drawable.unsubscribe_icon,
                        resourceProvider.getString(R.string.text_unsubscribe),
                        SettingsAction.UNSUBSCRIBE)
                )
            }
        }
}
