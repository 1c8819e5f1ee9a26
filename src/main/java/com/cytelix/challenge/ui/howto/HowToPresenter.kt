/*
 * Fetches the how-to list from HowToFactory and passes it straight to the view; if the view
 * reference is null, nothing is shown.
 */
package com.cytelix.challenge.ui.howto

import com.cytelix.challenge.util.HowToFactory
import org.koin.core.component.KoinComponent

class HowToPresenter(
    view: HowToContract.View
) : HowToContract.Presenter(view), KoinComponent {

    override fun createHowToList() {
        val items = HowToFactory.getHowToItems()
        view?.showHowToList(items)
    }

}
