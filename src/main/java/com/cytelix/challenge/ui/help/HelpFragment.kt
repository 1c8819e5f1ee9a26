/*
 * The help screen's view. The Koin-injected presenter receives this fragment as its view and
 * answers createHelperList with showHelperList. That call then wires the pager, the tabs, the page
 * listener and the get started button for the list it is given.
 */
package com.cytelix.challenge.ui.help

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.cytelix.challenge.databinding.FragmentHelpBinding
import com.cytelix.challenge.ui.base.BaseBackNavigationFragment
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

/**
 * The help pages: a picture pager with the current page's title and tips. Skip leaves the help;
 * get started moves to the next page, and leaves from the last one.
 */
class HelpFragment : BaseBackNavigationFragment<HelpContract.Presenter>(), HelpContract.View {

    private lateinit var binding: FragmentHelpBinding

    /**
     * Resolved lazily, with this fragment passed in as the presenter's view.
     */
    override val presenter: HelpContract.Presenter by inject { parametersOf(this) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentHelpBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.skipButton.setOnClickListener { findNavController().navigateUp() }
        // Asked for only after binding exists, since showHelperList uses the pager and the text
        // views.
        presenter.createHelperList()
    }

    override fun showHelperList(items: List<HelpViewModel>) {
        binding.helpViewPager.adapter = HelpPagerAdapter(items)
        // Ties the tabs to the pager so they follow its pages.
        binding.helpTabLayout.setupWithViewPager(binding.helpViewPager)
        binding.helpViewPager.addOnPageChangeListener(object : OnHelpPageChangeListener {
            override fun onPageSelected(position: Int) = showPage(items[position])
        })
        binding.getStartedImageView.setOnClickListener {
            // The last page is recognised by its isLastItem flag, not by its position.
            if (items[binding.helpViewPager.currentItem].isLastItem) findNavController().navigateUp()
            else binding.helpViewPager.currentItem++
        }
        // The list must hold at least one page; the first page's text is set here because
        // selecting the initial page does not fire onPageSelected.
        showPage(items[binding.helpViewPager.currentItem])
    }

    private fun showPage(item: HelpViewModel) {
        binding.titleTextView.text = item.title
        binding.descriptionTextView.text = item.description
    }
}
