/*
 * Hosts the negative how-to pager. Once the view exists, the injected presenter builds the item
 * list and hands it back through showHowToList. That callback fills the ViewPager2 and links it to
 * the tab layout. A page-change callback relabels the skip button, which navigates up on any page.
 */
package com.cytelix.challenge.ui.howtonegative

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
import com.cytelix.challenge.ui.howto.HowToPagerAdapter
import com.cytelix.challenge.ui.howto.HowToViewModel
import com.cytelix.challenge.ui.howto.HowToViewType
import com.cytelix.challenge.util.ResourceProvider
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class HowToNegativeFragment : BaseBackNavigationFragment<HowToNegativeContract.Presenter>(), HowToNegativeContract.View {

    internal lateinit var binding: FragmentHowToBinding

    /**
     * The presenter is injected with this fragment as its parameter, and it then calls this
     * fragment back as its view.
     */
    override val presenter: HowToNegativeContract.Presenter by inject { parametersOf(this) }

    internal val resourceProvider: ResourceProvider by inject()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        context?.let {
            binding = FragmentHowToBinding.inflate(LayoutInflater.from(context), container, false)
            return binding.root
        }

        return null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.skipButton.setOnClickListener {
            findNavController().navigateUp()
        }

        // This runs last because the presenter's callback writes into binding, which onCreateView
        // has assigned by now.
        presenter.createNegativeHowToList()
    }

    /**
     * This does nothing when no activity is attached. The pages live in childFragmentManager and
     * follow this fragment's lifecycle.
     */
    override fun showHowToList(items: ArrayList<HowToViewModel>) {
        activity?.let { activity ->
            binding.howToViewPager.adapter = HowToPagerAdapter(childFragmentManager, lifecycle, items)
            // The empty tab callback gives the tabs no text or icon, so they only mark the current
            // page.
            TabLayoutMediator(binding.howToTabLayout, binding.howToViewPager) { _, _ -> }.attach()
            binding.howToViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    // position indexes the same items list the adapter was given. A VIDEO page
                    // shows the done string, and any other page shows the skip string.
                    if (items[position].type == HowToViewType.VIDEO) {
                        binding.skipButton.text = resourceProvider.getString(R.string.done)
                    } else {
                        binding.skipButton.text = resourceProvider.getString(R.string.skip)
                    }
                }
            })
        }
    }
}
