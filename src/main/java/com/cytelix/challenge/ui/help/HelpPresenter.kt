/*
 * Builds the fixed three-page help sequence from string and drawable resources and passes it to
 * the view in a single call. Only the third entry is flagged as the last item, and if view is null
 * the list is simply dropped.
 */
package com.cytelix.challenge.ui.help

import com.cytelix.challenge.R
import com.cytelix.challenge.util.ResourceProvider
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class HelpPresenter(view: HelpContract.View)
    : HelpContract.Presenter(view), KoinComponent {

    /**
     * Resolved lazily through Koin, so the lookup happens on the first createHelperList call.
     */
    private val resourceProvider: ResourceProvider by inject()

    override fun createHelperList() {
        val helperList = mutableListOf<HelpViewModel>()
        helperList.add(HelpViewModel(resourceProvider.getString(R.string.help_title_first_step), R.drawable.help_image_1, resourceProvider.getString(R.string.help_tips_first_step), false))
        helperList.add(HelpViewModel(resourceProvider.getString(R.string.help_title_second_step), R.drawable.help_image_2, resourceProvider.getString(R.string.help_tips_second_step), false))
        helperList.add(HelpViewModel(resourceProvider.getString(R.string.help_title_third_step), R.drawable.help_image_3, resourceProvider.getString(R.string.help_tips_third_step), true))
        view?.showHelperList(helperList)
    }
}
