/*
 * Pairs the help screen's presenter, which builds the list of pages, with the view that shows that
 * list.
 */
package com.cytelix.challenge.ui.help

import com.cytelix.challenge.mvp.BasePresenter
import com.cytelix.challenge.mvp.BaseView

class HelpContract {

    abstract class Presenter(view: View) : BasePresenter<View>(view) {
        abstract fun createHelperList()
    }

    interface View : BaseView {
        fun showHelperList(items: List<HelpViewModel>)
    }
}
