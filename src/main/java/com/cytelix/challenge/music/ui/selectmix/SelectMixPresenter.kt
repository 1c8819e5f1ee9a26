/*
 * Loads mixes for the given genres on a background thread, turns them into view models flagged
 * against the cached favorites, and hands them to the view on the UI thread. Favorites and the
 * recent list are saved through MusicSettings. addMixToFavorites indexes mixViewModels, so
 * getMixes must have delivered the list first.
 */
package com.cytelix.challenge.music.ui.selectmix

import com.quamevio.sdk.models.Mix
import com.cytelix.challenge.music.util.rockmyworld.RockMyWorldUtil
import com.cytelix.challenge.music.util.settings.MusicSettings
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread
import org.koin.core.KoinComponent
import org.koin.core.inject

class SelectMixPresenter(view: SelectMixContract.View):
    SelectMixContract.Presenter(view), KoinComponent {

    private val rockMyWorldUtil: RockMyWorldUtil by inject()
    private val musicSettings : MusicSettings by inject()

    internal var mixViewModels = ArrayList<SelectMixViewModel>()
    /**
     * Read once at construction; after that only addMixToFavorites replaces it, with what the save
     * returns.
     */
    internal var favoritePlaylist = musicSettings.getFavoritePlaylist()

    override fun getMixes(genres: ArrayList<String>){
        doAsync {
            val mixes = rockMyWorldUtil.getZenMusicMixesByGenres(genres)

            uiThread { _ ->
                mixViewModels = SelectMixViewModelFactory.createViewModels(mixes, favoritePlaylist)
                view?.showMixes(mixViewModels)
            }
        }
    }

    override fun addMixToFavorites(position: Int){
        favoritePlaylist = musicSettings.saveMixToFavorites(mixViewModels[position].mix)
        mixViewModels[position].isFavorite = favoritePlaylist.contains(mixViewModels[position].mix)

        view?.updateItemAtPosition(position)
    }

    override fun addMixToRecent(mix: Mix) {
        val recentPlaylist = musicSettings.getRecentPlaylist()
        recentPlaylist.remove(mix)//Remove this mix in case the mix is already in the playlist
        recentPlaylist.add(0, mix)

        // Moving a mix to the front of a ten-item list makes eleven items; only the first ten are
        // kept, so the oldest is dropped.
        if(recentPlaylist.size>10){
            musicSettings.saveRecentPlaylist(ArrayList(recentPlaylist.subList(0,10)))
        }else{
            musicSettings.saveRecentPlaylist(recentPlaylist)
        }
    }

}
