/*
 * Defines the contract between the genre-selection screen and its presenter. The presenter loads
 * genre items and saves toggles by position. The view shows the list and is told which position
 * changed, so it can redraw that row.
 */
package com.cytelix.challenge.music.ui.selectgenre

import com.cytelix.challenge.mvp.BasePresenter
import com.cytelix.challenge.mvp.BaseView

class SelectMixGenreContract {

    interface View : BaseView {
        fun showMixGenres(items: ArrayList<GenreViewModel>)
        fun genreStatusChanged(position: Int)
    }

    abstract class Presenter(view: SelectMixGenreContract.View) : BasePresenter<SelectMixGenreContract.View>(view) {
        abstract fun getMixGenres()
        abstract fun saveGenreState(position: Int)
        abstract fun getSelectedGenres(): ArrayList<String>
    }
}
