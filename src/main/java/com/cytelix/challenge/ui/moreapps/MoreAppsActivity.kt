/*
 * Shows the saved apps twice, as a swipeable pager and as a horizontal thumbnail strip, and keeps
 * the two in step. onCreate builds the list from a stored plist string in getMoreApps, gives that
 * one list to both adapters, then wires the buttons. A thumbnail tap moves the pager, and each
 * page change highlights the matching thumbnail and scrolls the strip. The unlock button opens the
 * subscription screen for a result and is hidden once a subscription exists or that screen returns
 * RESULT_OK.
 */
package com.cytelix.challenge.ui.moreapps

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2

import com.cytelix.challenge.databinding.ActivityMoreAppsBinding
import com.cytelix.challenge.ui.base.BaseActivity
import com.cytelix.challenge.ui.moreapps.plistparser.Array
import com.cytelix.challenge.ui.moreapps.plistparser.Dict
import com.cytelix.challenge.ui.moreapps.plistparser.PList
import com.cytelix.challenge.ui.moreapps.plistparser.PListXMLHandler
import com.cytelix.challenge.ui.moreapps.plistparser.PListXMLParser
import com.cytelix.challenge.ui.subscription.AppSubscriptionStateProvider
import com.cytelix.challenge.ui.subscription.SubscriptionActivity

class MoreAppsActivity : BaseActivity() {

    private lateinit var binding : ActivityMoreAppsBinding
    /**
     * Request code for the subscription screen; onActivityResult hides the unlock button only for
     * results carrying this code.
     */
    private val SUBSCRIPTION_RESULT = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMoreAppsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val apps : ArrayList<App> = getMoreApps()
        displayApps(apps)
        initializeButtons()
    }

    private fun initializeButtons(){
        binding.closeImageView.setOnClickListener {
            finish()
        }
        binding.unlockTextView.setOnClickListener {
            startActivityForResult(Intent(this, SubscriptionActivity::class.java), SUBSCRIPTION_RESULT)
        }
        // Checked once at setup; a subscription bought afterwards is handled in onActivityResult
        // instead.
        if (AppSubscriptionStateProvider.hasSubscription()) {
            binding.unlockTextView.visibility = View.GONE
        }
    }

    private fun displayApps(apps : ArrayList<App>){
        val adapter = MoreAppsViewPagerAdapter(this, apps)

        // Setting the pager page fires onPageSelected below, so a tap also scrolls the strip.
        val listAdapter = MoreAppsRecyclerViewAdapter(this, apps) { pos ->
            binding.appsViewPager.currentItem = pos
        }
        val llm = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.appsViewPager.adapter = adapter
        binding.appsViewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                listAdapter.setSelectedItemPosition(position)
                scrollListToCenter(position, llm)
            }
        })
        binding.appsRecyclerView.layoutManager = llm
        binding.appsRecyclerView.adapter = listAdapter
    }

    fun scrollListToCenter(
        position: Int,
        linearLayoutManager: LinearLayoutManager
    ) {
        // Targets two items past the selection, on the side away from the middle of the visible
        // range, so neighbours stay in view. For example, with items 0 to 4 visible the midpoint
        // is 2: selecting 3 scrolls to 5, and selecting 1 gives -1, which is clamped to 0.
        var i =
            (linearLayoutManager.findFirstVisibleItemPosition() + linearLayoutManager.findLastVisibleItemPosition()) / 2
        if (position >= i)
            i = position + 2
        else if (position < i)
            i = position - 2
        // Never scroll before the first item
        if (i < 0)
            binding.appsRecyclerView.smoothScrollToPosition(0)
        else
            binding.appsRecyclerView.smoothScrollToPosition(i)
    }

    private fun getMoreApps() : ArrayList<App> {

        try {
            val parser = PListXMLParser()
            parser.handler = PListXMLHandler()
            val rawApps = PersistentUtils.getSavedMoreApps(this)
            if (rawApps != ""){
                parser.parse(rawApps)
                val plist: PList = (parser.handler as PListXMLHandler).plist
                // A root that is not a Dict throws here, and the catch below turns that or any
                // other parse failure into an empty list.
                val appsArray : Array = (plist.rootElement as Dict).getConfigurationArray("apps")
                val bundleArray : Array = (plist.rootElement as Dict).getConfigurationArray("bundles")
                // Creation of list of apps object
                return MoreAppsManager(this, appsArray, bundleArray).apps
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        // Reached when the saved string is empty or parsing failed, leaving both pager and strip
        // with no items.
        return arrayListOf()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == SUBSCRIPTION_RESULT && resultCode == RESULT_OK) {
            binding.unlockTextView.visibility = View.GONE
        }
    }

}
