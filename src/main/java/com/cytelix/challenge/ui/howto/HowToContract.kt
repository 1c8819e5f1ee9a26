/*
 * Pairs the how-to presenter and view: the presenter builds the page list and delivers it to the
 * view through showHowToList.
 */
package com.cytelix.challenge.ui.howto

import com.cytelix.challenge.mvp.BasePresenter
import com.cytelix.challenge.mvp.BaseView

class HowToContract {

    abstract class Presenter(view: View) : BasePresenter<View>(view) {
        abstract fun createHowToList()
    }

    interface View: BaseView {
        fun showHowToList(items: ArrayList<HowToViewModel> )
    }
}
