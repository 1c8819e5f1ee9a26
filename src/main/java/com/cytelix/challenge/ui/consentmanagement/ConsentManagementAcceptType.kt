/*
 * Consent answer states with their numeric codes: unanswered, accepted or denied.
 */
package com.cytelix.challenge.ui.consentmanagement

enum class ConsentManagementAcceptType (val value: Int) {
    NO_SELECTED(1),
    ACCEPTED(2),
    DENIED(3)
}
