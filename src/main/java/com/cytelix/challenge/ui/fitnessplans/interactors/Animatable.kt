/*
 * Contract for views that start their own animation on request.
 */
package com.cytelix.challenge.ui.fitnessplans.interactors

interface Animatable {

    fun playAnimation()
}
