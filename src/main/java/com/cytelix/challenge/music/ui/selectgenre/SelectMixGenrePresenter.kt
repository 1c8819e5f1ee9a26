/*
 * Keeps the genre list, fetched once off the UI thread and then reused, and tracks selection
 * twice: as a flag on each item and as a list of names. The fragment reads the names list to build
 * its navigation bundle.
 */
package com.cytelix.challenge.music.ui.selectgenre

import android.util.Log
import com.cytelix.challenge.music.util.rockmyworld.RockMyWorldUtil
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread
import org.koin.core.KoinComponent
import org.koin.core.inject

class SelectMixGenrePresenter(view: SelectMixGenreContract.View) :
    SelectMixGenreContract.Presenter(view), KoinComponent {
    private val TAG = SelectMixGenrePresenter::class.java.canonicalName
    private val rockMyWorldUtil: RockMyWorldUtil by inject()
    var genres = ArrayList<GenreViewModel>()
    private var selectedGenres = ArrayList<String>()

    override fun getMixGenres() {
        // An empty fetch result leaves the list empty, so the next call fetches again.
        if (genres.isEmpty()) {
            Log.i(TAG, "Get RMW genres")
            doAsync {
                genres = rockMyWorldUtil.getZenMusicGenres()
                uiThread {
                    view?.showMixGenres(genres)
                }
            }
        } else {
            view?.showMixGenres(genres)
        }
    }

    override fun saveGenreState(position: Int) {
        Log.i(TAG, "Save genre state")
        // Out-of-range positions are ignored without a callback.
        if (position >= 0 && position < genres.size) {
            genres[position].isSelected = !genres[position].isSelected
            val name = genres[position].name
            // Matching is by name, so two genres with one name share a single entry.
            if (selectedGenres.contains(name)) {
                selectedGenres.remove(name)
            } else {
                selectedGenres.add(name)
            }
            view?.genreStatusChanged(position)
        }
    }

    override fun getSelectedGenres(): ArrayList<String> {
        // Returns the live list, not a copy, so later toggles change what callers hold.
        return selectedGenres
    }
}
