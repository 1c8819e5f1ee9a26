/*
 * Builds the two how-to page lists, one for the normal exercise and one for the negative exercise.
 * Each has three picture pages with captions from ResourceProvider, followed by one video page.
 */
package com.cytelix.challenge.util

import com.cytelix.challenge.R
import com.cytelix.challenge.ui.howto.HowToViewModel
import com.cytelix.challenge.ui.howto.HowToViewType
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * The pages of the how-to pagers: pictures first, the video page last.
 */
object HowToFactory : KoinComponent {

    /**
     * Koin resolves this on first use, so Koin must be started before the first list is built.
     */
    private val resourceProvider: ResourceProvider by inject()

    /**
     * Each call builds a new list with freshly read strings; the video page has no picture, so its
     * image id is 0.
     */
    fun getHowToItems() = arrayListOf(
        HowToViewModel(resourceProvider.getString(R.string.howto_page_grip), R.drawable.howto_1, HowToViewType.IMAGE),
        HowToViewModel(resourceProvider.getString(R.string.howto_page_pull), R.drawable.howto_2, HowToViewType.IMAGE),
        HowToViewModel(resourceProvider.getString(R.string.howto_page_lower), R.drawable.howto_3, HowToViewType.IMAGE),
        HowToViewModel(resourceProvider.getString(R.string.howto_page_video), 0, HowToViewType.VIDEO)
    )

    fun getNegativeHowToItems() = arrayListOf(
        HowToViewModel(resourceProvider.getString(R.string.howto_negative_page_start), R.drawable.howto_negative_1, HowToViewType.IMAGE),
        HowToViewModel(resourceProvider.getString(R.string.howto_negative_page_lower), R.drawable.howto_negative_2, HowToViewType.IMAGE),
        HowToViewModel(resourceProvider.getString(R.string.howto_negative_page_repeat), R.drawable.howto_negative_3, HowToViewType.IMAGE),
        HowToViewModel(resourceProvider.getString(R.string.howto_negative_page_video), 0, HowToViewType.VIDEO)
    )
}
