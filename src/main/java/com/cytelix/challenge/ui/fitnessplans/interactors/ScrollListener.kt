/*
 * Callback through which a page asks its listener to scroll.
 */
package com.cytelix.challenge.ui.fitnessplans.interactors

interface ScrollListener {

    fun onRequestScroll()
}
