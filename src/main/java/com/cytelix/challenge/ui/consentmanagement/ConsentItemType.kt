/*
 * Kinds of rows in the consent list, each with a numeric value.
 */
package com.cytelix.challenge.ui.consentmanagement

enum class ConsentItemType (val value: Int) {
    CONSENT_MANAGEMENT_LIST_HEADER(1),
    CONSENT_MANAGEMENT_LIST_SOFTWARE_ITEM(2)
}
