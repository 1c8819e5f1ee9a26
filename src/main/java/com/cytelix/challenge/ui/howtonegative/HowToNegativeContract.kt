/*
 * Defines a view that receives a list of how-to items and a presenter that must build the negative
 * list for it.
 */
package com.cytelix.challenge.ui.howtonegative

import com.cytelix.challenge.mvp.BasePresenter
import com.cytelix.challenge.mvp.BaseView
import com.cytelix.challenge.ui.howto.HowToViewModel

class HowToNegativeContract {
    interface View : BaseView {
        fun showHowToList(items: ArrayList<HowToViewModel>)
    }

    abstract class Presenter(view: View) : BasePresenter<View>(view) {
        abstract fun createNegativeHowToList()
    }
}
