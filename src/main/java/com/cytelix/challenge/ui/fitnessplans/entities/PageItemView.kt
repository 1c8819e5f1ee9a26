/*
 * Pairs a Page with its BasePageView and a flag for scroll control.
 */
package com.cytelix.challenge.ui.fitnessplans.entities

import com.cytelix.challenge.ui.fitnessplans.BasePageView
import com.cytelix.challenge.ui.fitnessplans.Page

data class PageItemView(val page: Page, val view: BasePageView, val scrollControl: Boolean)
