/*
 * Pairs a splash view, whose only job is going home, with a presenter that seeds workout data.
 */
package com.cytelix.challenge.ui.splash

import com.cytelix.challenge.mvp.BasePresenter
import com.cytelix.challenge.mvp.BaseView

class SplashContract {

    interface View : BaseView {
        fun navigateToHomeScreen()
    }

    abstract class Presenter(view: View) : BasePresenter<View>(view) {
        abstract fun insertWorkoutsIntoDatabase()
    }

}
