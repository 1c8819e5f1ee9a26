/*
 * Pairs a Mix with a mutable favorite flag; both properties are open so subclasses can override
 * them.
 */
package com.cytelix.challenge.music.ui

import com.quamevio.sdk.models.Mix

open class BaseMixViewModel(open val mix: Mix, open var isFavorite: Boolean)
