/*
 * Callbacks for a page being created, entered and left.
 */
package com.cytelix.challenge.ui.fitnessplans.interactors

interface PageLifecycle {

    fun onCreate()

    fun onEnter()

    fun onLeave()
}
