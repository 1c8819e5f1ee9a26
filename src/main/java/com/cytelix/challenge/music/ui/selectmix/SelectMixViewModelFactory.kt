/*
 * Maps each Mix to a display view model, formatting genres, BPM, votes and rating, and flags it
 * favorite when the favorites list contains it.
 */
package com.cytelix.challenge.music.ui.selectmix

import com.quamevio.sdk.models.Mix

object SelectMixViewModelFactory{

    fun createViewModels(mixes: ArrayList<Mix>, favorites: ArrayList<Mix>): ArrayList<SelectMixViewModel> {
        val listOfViewModels = arrayListOf<SelectMixViewModel>()
        for(mix in mixes){
            val imageURL = mix.art
            val title = mix.title
            val genres = mix.genre
            val genresString = convertGenresToString(genres)
            val bpm = mix.bpm + " BPM"
            // Multiplies by 5 and divides by 100, e.g. 80 gives 4.0.
            val rating = (mix.rating * 5 / 100).toFloat()
            val votes = mix.numVotes.toString()
            val isFavorite = favorites.contains(mix)

            val selectMixViewModel = SelectMixViewModel(mix, imageURL, title, genresString, bpm, rating, votes, isFavorite)
            listOfViewModels.add(selectMixViewModel)
        }

        return listOfViewModels
    }

    /**
     * Each genre gets a leading space and a trailing comma, and the last comma is cut, so
     * ["Rock","Pop"] becomes " Rock, Pop" with a leading space. An empty list gives an empty
     * string.
     */
    private fun convertGenresToString(genres: List<String>): String {
        var genresString = ""
        genres.forEach { genre->
            val appendedGenre = " $genre,"
            genresString += appendedGenre
        }
        if (genresString.isEmpty()) return genresString
        return genresString.substring(0, genresString.length-1) //Substring to remove the "," at the end
    }
}
