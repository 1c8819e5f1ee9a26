/*
 * Contract for loading a view's images and releasing them again.
 */
package com.cytelix.challenge.ui.fitnessplans.interactors

interface ImageLoader {

    fun loadImages()

    fun clearImages()
}
