/*
 * Picks the page fragment type and whether the button reads skip or done.
 */
package com.cytelix.challenge.ui.howto

enum class HowToViewType {
    IMAGE,
    VIDEO
}
