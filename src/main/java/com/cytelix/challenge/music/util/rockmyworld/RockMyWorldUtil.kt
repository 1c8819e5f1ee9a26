/*
 * Configures the Rocker singleton with credentials from string resources when constructed, and
 * exposes it together with the isServiceStarted flag that the player shares. getZenMusicMixes
 * picks a random window of consecutive tags and returns up to NUMBER_OF_MIXES queried mixes
 * carrying any of those tags. getZenMusicMixesByGenres gathers the mixes for each selected genre,
 * then shuffles them and removes duplicates. getZenMusicGenres lists the genre tag names with a
 * drawable id, falling back to one of ten random images.
 */
package com.cytelix.challenge.music.util.rockmyworld

import android.content.Context
import com.quamevio.sdk.Rocker
import com.quamevio.sdk.RockerQuery
import com.quamevio.sdk.models.Mix
import com.quamevio.sdk.models.MixTag
import com.cytelix.challenge.R
import com.cytelix.challenge.music.ui.selectgenre.GenreViewModel
import com.cytelix.challenge.util.ResourceProvider
import org.koin.core.KoinComponent
import org.koin.core.inject
import kotlin.random.Random

class RockMyWorldUtil(context: Context) : KoinComponent {

    private val resourceProvider: ResourceProvider by inject()
    /**
     * The same instance is read by the player through this property.
     */
    val rocker: Rocker = Rocker.getInstance()
    var isServiceStarted = false

    private var RANDOM_IMAGES = arrayOf(
        "genre_image_random_0",
        "genre_image_random_1",
        "genre_image_random_2",
        "genre_image_random_3",
        "genre_image_random_4",
        "genre_image_random_5",
        "genre_image_random_6",
        "genre_image_random_7",
        "genre_image_random_8",
        "genre_image_random_9"
    )

    /**
     * Runs after the property initializers, so resourceProvider is resolved by Koin at this point.
     */
    init {
        rocker.setup(
            resourceProvider.getString(R.string.rmw_user_name),
            resourceProvider.getString(R.string.rmw_user_secret),
            context
        )
    }

    fun getZenMusicMixes(): ArrayList<Mix> {
        // A set, so a mix matching several chosen tags is stored once. mutableSetOf keeps
        // insertion order, so matches stay in query order.
        val mixesZen = mutableSetOf<Mix>()
        val allMixTags = rocker.allTags

        var tempMixTags: List<MixTag> = allMixTags

        // get a random run of NUMBER_OF_MIXES consecutive tags
        if (allMixTags.size > NUMBER_OF_MIXES) {
            // For example, with 25 tags, nextInt(15) returns 0 to 14, so the window from the start
            // index up to the start index plus 10 always fits. With 10 or fewer tags, all of them
            // are used.
            val randomNumber = Random.nextInt(allMixTags.size - NUMBER_OF_MIXES)
            tempMixTags = ArrayList(allMixTags.subList(randomNumber, randomNumber + NUMBER_OF_MIXES))
        }

        // Iterate through available mixes and add the ones corresponding to the selected tags
        val appContext: Context by inject()
        val mixes: List<Mix> = RockerQuery.Builder(appContext, "mixes").build().execute()
        // Tags are compared by their tag string, so the work grows with mixes × window tags × each
        // mix's tags.
        mixes.forEach { mix ->
            tempMixTags.forEach { mixTag ->
                mix.mixTags.forEach { tag ->
                    if (tag.tag == mixTag.tag) {
                        mixesZen.add(mix)
                    }
                }
            }
        }

        val randomMixes = ArrayList<Mix>()
        val mixesArray = mixesZen.toTypedArray()

        // The result never holds more than NUMBER_OF_MIXES mixes, and these are the earliest
        // matches.
        if (mixesArray.size > NUMBER_OF_MIXES) {
            // When more than 10 mixes collected keep the first 10
            for (i in 0 until NUMBER_OF_MIXES) {
                randomMixes.add(mixesArray[i])
            }
        } else {
            for (i in 0 until mixesArray.size) {
                randomMixes.add(mixesArray[i])
            }
        }

        return randomMixes
    }

    fun getZenMusicMixesByGenres(selectedGenres: ArrayList<String>): ArrayList<Mix> {
        val mixes = ArrayList<Mix>()

        selectedGenres.forEach { genre ->
            mixes.addAll(rocker.getMixesWithTag(genre))
        }

        // Shuffling happens before distinct, which keeps the first occurrence, so mixes shared by
        // overlapping genres appear once in random order.
        mixes.shuffle()
        return ArrayList(mixes.distinct())
    }

    fun getZenMusicGenres(): ArrayList<GenreViewModel> {
        val genres = arrayListOf<GenreViewModel>()

        val existingGenres = rocker.getExistingTagNames("genre")

        existingGenres.forEach { genre ->
            val imageName = createImageName(genre)
            var id = resourceProvider.getDrawableByResourceName(imageName)
            // A zero id is treated as "no drawable named for this genre".
            if (id == 0) {
                // Category is not defined in assets, random will be used
                var randomImage = resourceProvider.getDrawableByResourceName(
                    RANDOM_IMAGES[Random.nextInt(10)]
                )
                 genres.add(GenreViewModel(genre, randomImage, false))
            } else {
                genres.add(GenreViewModel(genre, id, false))
            }
        }
        return genres
    }

    private fun createImageName(genre: String): String {
        // For example, "Hip-Hop & Soul" becomes "hip-hop_&_soul", then "hip-hop___soul", then
        // "hip_hop___soul". Each double space collapses once before spaces are replaced.
        val lowercaseName = genre.lowercase()
            .replace("  ", " ")
            .replace(" ", "_")
            .replace("&", "_")
            .replace("-", "_")

        return "genre_image_$lowercaseName"
    }

    companion object {
        const val NUMBER_OF_MIXES = 10
        /**
         * Appends imageName unchanged, with no encoding, to a fixed base string.
         */
        fun setupImage(imageName: String): String {
            return "https://d2fggibe7lgixs.cloudfront.net/$imageName"
        }
    }
}
