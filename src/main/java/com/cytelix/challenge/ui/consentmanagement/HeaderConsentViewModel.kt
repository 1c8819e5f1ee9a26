/*
 * Row model for a header in the consent list, carrying only its text.
 */
package com.cytelix.challenge.ui.consentmanagement

data class HeaderConsentViewModel(

        override val itemType: ConsentItemType,
        override var isCurrent: Boolean,

        val content: String
) : BaseConsentViewModel(itemType, isCurrent)
