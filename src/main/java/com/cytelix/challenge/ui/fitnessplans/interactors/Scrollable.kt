/*
 * Reports whether scrolling may proceed; onScrolled defaults to doing nothing.
 */
package com.cytelix.challenge.ui.fitnessplans.interactors

interface Scrollable {

    fun isScrollAvailable(): Boolean

    fun onScrolled() {}
}
