/*
 * Shows the how-to pages in a ViewPager2 with a tab indicator and a skip button that leaves the
 * screen. Once the view exists, the fragment asks its injected presenter for the list. The
 * presenter hands the list back through showHowToList, which builds the pager adapter, links the
 * tabs and switches the button label by page type.
 */
package com.cytelix.challenge.ui.howto

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.cytelix.challenge.R
import com.cytelix.challenge.databinding.FragmentHowToBinding
import com.cytelix.challenge.ui.base.BaseBackNavigationFragment
import com.cytelix.challenge.util.ResourceProvider
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class HowToFragment: BaseBackNavigationFragment<HowToContract.Presenter>(), HowToContract.View {

    lateinit var binding: FragmentHowToBinding

     /**
      * Koin builds the presenter with this fragment as its parameter, which is how the presenter
      * gets the view it calls back.
      */
     override val presenter: HowToContract.Presenter by inject { parametersOf(this) }

    private val resourceProvider: ResourceProvider by inject()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentHowToBinding.inflate(LayoutInflater.from(container?.context), container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Skip and done both just navigate up; only the label changes.
        binding.skipButton.setOnClickListener {
            findNavController().navigateUp()
        }
        // Runs after binding is set, because showHowToList writes into the binding's views.
        presenter.createHowToList()
    }

    override fun showHowToList(items: ArrayList<HowToViewModel>) {
        // The pages belong to this fragment's own fragment manager, which follows its lifecycle.
        childFragmentManager.let { fm ->
            binding.howToViewPager.adapter = HowToPagerAdapter(fm, lifecycle, items)
            // TabLayoutMediator needs the pager's adapter set before attach. The empty configure
            // lambda leaves each tab without text or icon, so there is one plain tab per item.
            TabLayoutMediator(binding.howToTabLayout, binding.howToViewPager){ _, _ ->
            }.attach()
            binding.howToViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    val item = items[position]
                    // Example: for items image, image, video, selecting index 2 shows done, and
                    // going back to index 1 restores skip.
                    if (item.type == HowToViewType.VIDEO) binding.skipButton.text = resourceProvider.getString(R.string.done)
                    else binding.skipButton.text = resourceProvider.getString(R.string.skip)
                }
            })
        }
    }
}
