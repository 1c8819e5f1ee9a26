/*
 * Extends the Mix-and-favorite pairing with an isCurrent flag that defaults to false; as a data
 * class, its equality and copy cover all three properties.
 */
package com.cytelix.challenge.music.ui.main

import com.quamevio.sdk.models.Mix
import com.cytelix.challenge.music.ui.BaseMixViewModel

data class MixViewModel(override val mix: Mix, override var isFavorite: Boolean, var isCurrent : Boolean = false) : BaseMixViewModel(mix, isFavorite)
