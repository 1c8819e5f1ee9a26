/*
 * Hands the view the negative how-to items from HowToFactory, and does nothing while the view is
 * null.
 */
package com.cytelix.challenge.ui.howtonegative

import com.cytelix.challenge.util.HowToFactory
import org.koin.core.component.KoinComponent

class HowToNegativePresenter(view: HowToNegativeContract.View) : HowToNegativeContract.Presenter(view), KoinComponent {

    override fun createNegativeHowToList() {
        view?.showHowToList(HowToFactory.getNegativeHowToItems())
    }
}
