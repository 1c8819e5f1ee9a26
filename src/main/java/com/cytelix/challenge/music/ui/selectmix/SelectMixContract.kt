/*
 * Declares the view/presenter pair for the mix screen: loading mixes by genre, marking favorites
 * by row position, and recording recently chosen mixes.
 */
package com.cytelix.challenge.music.ui.selectmix

import com.quamevio.sdk.models.Mix
import com.cytelix.challenge.mvp.BasePresenter
import com.cytelix.challenge.mvp.BaseView

class SelectMixContract {
    interface View : BaseView {
        fun showMixes(mixes: ArrayList<SelectMixViewModel>)

        fun updateItemAtPosition(position: Int)
    }

    abstract class Presenter(view: View) : BasePresenter<View>(view) {
        abstract fun getMixes(genres: ArrayList<String>)

        abstract fun addMixToFavorites(position: Int)

        abstract fun addMixToRecent(mix: Mix)
    }
}
