package com.cytelix.challenge.ui.moreapps

import java.io.Serializable

/**
 * One app of the more-apps list: its package (bundle) and the address of its image.
 */
data class App(val bundle: String, val image: String) : Serializable
