/*
 * A settings row showing a button, whose label buttonText is mutable, unlike the inherited fields.
 */
package com.cytelix.challenge.util.settings

data class ButtonSettingsViewModel(
    override val viewType: Int, override val iconId: Int, override val title: String,
    override val action: SettingsAction, var buttonText: String,
) : SimpleSettingsViewModel(
    viewType,
    iconId,
    title,
    action
)
