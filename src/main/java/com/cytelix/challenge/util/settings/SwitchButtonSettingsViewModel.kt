/*
 * A settings row with an on/off switch; the mutable switchValue also counts in data-class
 * equality.
 */
package com.cytelix.challenge.util.settings

data class SwitchButtonSettingsViewModel(
    override val viewType: Int,
    override val iconId: Int,
    override val title: String,
    override val action: SettingsAction,
    var switchValue: Boolean,
) : SimpleSettingsViewModel(viewType, iconId, title, action)
