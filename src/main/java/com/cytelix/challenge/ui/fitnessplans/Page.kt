/*
 * The three paywall page kinds, with INTRO first.
 */
package com.cytelix.challenge.ui.fitnessplans

/**
 * The pages a PageItemView can hold, in the order the paywall shows them.
 */
enum class Page {
    INTRO,
    RUNNING_APPS,
    RUNSPACE
}
