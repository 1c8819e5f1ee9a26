/*
 * Common base for consent list rows, giving each row type and current flag.
 */
package com.cytelix.challenge.ui.consentmanagement

open class BaseConsentViewModel(open val itemType: ConsentItemType,
                                open var isCurrent: Boolean
){}
