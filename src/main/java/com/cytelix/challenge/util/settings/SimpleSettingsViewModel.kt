/*
 * Base settings row with all properties open; as a plain class, its equality is by reference.
 */
package com.cytelix.challenge.util.settings

open class SimpleSettingsViewModel(open val viewType: Int,
                                   open val iconId: Int,
                                   open val title: String,
                                   open val action: SettingsAction)
