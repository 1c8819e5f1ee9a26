/*
 * Row model for one software option in the consent list. The presenter reads id to choose which
 * setting to store, and it updates isAccept and wasSelected whenever the user answers.
 */
package com.cytelix.challenge.ui.consentmanagement

import android.text.SpannableStringBuilder

data class SoftwareConsentViewModel(

        override val itemType: ConsentItemType,
        override var isCurrent: Boolean,

        val id: String,
        val name: String,
        val title: SpannableStringBuilder,
        val logoId: Int,
        val description: String,
        val termsUrl: String,
        var wasSelected: Boolean,
        var isAccept: Boolean
) : BaseConsentViewModel(itemType, isCurrent)
