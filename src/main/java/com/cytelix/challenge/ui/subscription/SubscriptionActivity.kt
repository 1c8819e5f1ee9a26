/*
 * Runs the paywall as a vertical scroll of page views, each sized to the scroll view after layout.
 * The page at the middle of the viewport is tracked through enterPage, which moves onLeave,
 * onEnter and the animation between pages. Purchases and restores go through inherited
 * BaseSubscriptionActivity calls, and the subscription-state observer then finishes the screen or
 * shows the confirmation dialog.
 */
package com.cytelix.challenge.ui.subscription

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ScrollView
import androidx.core.view.doOnLayout
import com.cytelix.challenge.R
import com.cytelix.challenge.ui.fitnessplans.BasePageView
import com.cytelix.challenge.ui.fitnessplans.Page
import com.cytelix.challenge.ui.fitnessplans.entities.PageItemView
import com.cytelix.challenge.ui.fitnessplans.interactors.ScrollListener
import com.cytelix.challenge.ui.fitnessplans.interactors.SubscriptionClickListener
import com.cytelix.challenge.util.ActivityIntentNavigator

/**
 * The paywall: the fitness-plan pages above the monthly and annual purchase buttons, restore,
 * terms and privacy. Opened for a result, it returns RESULT_OK only once a purchase succeeded or a
 * restore found a subscription; closing it otherwise returns RESULT_CANCELED. Opened with
 * startIntro, the intro page comes first and scrolls on to the others when its animation ends.
 */
class SubscriptionActivity : BaseSubscriptionActivity(), SubscriptionClickListener, ScrollListener {

    companion object {
        private const val EXTRA_INTRO = "extra_intro"

        /**
         * Uses plain startActivity, so no result goes back to the caller.
         */
        fun startIntro(activity: Activity) {
            activity.startActivity(
                Intent(activity, SubscriptionActivity::class.java).putExtra(EXTRA_INTRO, true)
            )
        }
    }

    private lateinit var scrollView: ScrollView
    private lateinit var pages: List<PageItemView>
    /**
     * Null until the first layout has been handled; until then the touch listener lets every touch
     * through.
     */
    private var currentPage: PageItemView? = null
    /**
     * Stops a repeated active state from showing the dialog twice.
     */
    private var isConfirmationShown = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_subscription)
        scrollView = findViewById(R.id.scrollView)

        val introPage = findViewById<BasePageView>(R.id.introPage)
        // Without the extra the intro is hidden and the filter drops it, so pages becomes
        // RUNNING_APPS followed by RUNSPACE.
        if (!intent.getBooleanExtra(EXTRA_INTRO, false)) {
            introPage.visibility = View.GONE
        }
        // Only the intro holds scroll control: scrolling stays blocked until it allows it.
        pages = listOf(
            PageItemView(Page.INTRO, introPage, true),
            PageItemView(Page.RUNNING_APPS, findViewById(R.id.runningAppsPage), false),
            PageItemView(Page.RUNSPACE, findViewById(R.id.runspacePage), false)
        ).filter { it.view.visibility == View.VISIBLE }
        pages.forEach {
            it.view.scrollListener = this
            it.view.onCreate()
        }
        // Each page fills the scroll view's height, set once the first layout has measured it.
        scrollView.doOnLayout {
            // post moves the height change out of the running layout pass, and the first page is
            // entered only once the sizes are set.
            scrollView.post {
                pages.forEach {
                    it.view.layoutParams.height = scrollView.height
                    it.view.requestLayout()
                }
                enterPage(pages.first())
            }
        }
        scrollView.viewTreeObserver.addOnScrollChangedListener {
            // Chooses the last page whose top lies at or above the middle of the viewport: with a
            // height of 1000, tops of 0, 1000 and 2000 and a scrollY of 600, the middle is 1600,
            // so the second page is chosen.
            enterPage(pages.last { it.view.top <= scrollView.scrollY + scrollView.height / 2 })
        }
        // Returning true consumes the touch, so the scroll view cannot scroll while a page with
        // scroll control reports that no scroll is available.
        scrollView.setOnTouchListener { _, _ ->
            currentPage?.let { it.scrollControl && !it.view.isScrollAvailable() } ?: false
        }

        findViewById<View>(R.id.closeImageView).setOnClickListener { finish() }
        findViewById<View>(R.id.oneMonthButton).setOnClickListener { onOneMonthSubscriptionClicked(0) }
        findViewById<View>(R.id.twelveMonthsButton).setOnClickListener { on12MonthsSubscriptionClicked(1) }
        findViewById<View>(R.id.restoreTextView).setOnClickListener { onRestorePurchasesClicked() }
        findViewById<View>(R.id.termsTextView).setOnClickListener { onTermsOfServiceClicked() }
        findViewById<View>(R.id.privacyTextView).setOnClickListener { onPrivacyPolicyClicked() }

        AppSubscriptionStateProvider.subscriptionState.observe(this) { state ->
            if (state.isActive) {
                onSubscriptionActive()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        pages.forEach { it.view.clearImages() }
    }

    /**
     * After a purchase the confirmation dialog is shown and the paywall stays open until closed;
     * a subscription found by a restore closes it at once.
     */
    private fun onSubscriptionActive() {
        // The result is set first so that either path closes with RESULT_OK. Without a finished
        // purchase the screen closes at once; otherwise the dialog shows once and the screen stays
        // open.
        setResult(RESULT_OK)
        if (!isPurchaseFinished) {
            finish()
        } else if (!isConfirmationShown) {
            isConfirmationShown = true
            showSubscriptionConfirmationDialog()
        }
    }

    private fun enterPage(page: PageItemView) {
        // Repeated scroll callbacks within the same page return here, so the page's animation does
        // not restart.
        if (page == currentPage) {
            return
        }
        currentPage?.view?.onLeave()
        currentPage = page
        page.view.onEnter()
        page.view.playAnimation()
    }

    override fun onRequestScroll() {
        // With no current page, indexOf gives -1, so the first page is the target. On the last
        // page, getOrNull returns null and nothing scrolls.
        val next = pages.getOrNull(pages.indexOf(currentPage) + 1) ?: return
        scrollView.smoothScrollTo(0, next.view.top)
    }

    override fun onOneMonthSubscriptionClicked(position: Int) {
        startSubscription(SubscriptionItemType.MONTHLY)
    }

    override fun on12MonthsSubscriptionClicked(position: Int) {
        startSubscription(SubscriptionItemType.ANNUAL)
    }

    override fun onRestorePurchasesClicked() {
        restoreSubscription()
    }

    override fun onTermsOfServiceClicked() {
        ActivityIntentNavigator.showTermsOfService(this)
    }

    override fun onPrivacyPolicyClicked() {
        ActivityIntentNavigator.showPrivacyPolicy(this)
    }
}
