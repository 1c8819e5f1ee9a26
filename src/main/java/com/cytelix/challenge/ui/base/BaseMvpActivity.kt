/*
 * Base for MVP screens built on BaseSubscriptionActivity: it calls the presenter's onDetachView in
 * onDestroy when a presenter exists. It also pairs a Flurry startSession in onStart with an
 * endSession in onStop, so each visible stretch of the activity gets its own session.
 */
package com.cytelix.challenge.ui.base

import com.cytelix.challenge.flurry.FlurryEventManager
import com.cytelix.challenge.mvp.BasePresenter
import com.cytelix.challenge.mvp.BaseView
import com.cytelix.challenge.ui.subscription.BaseSubscriptionActivity

/**
 * Base MVP activity that also runs a Flurry session while it is visible.
 */
abstract class BaseMvpActivity<T : BasePresenter<*>> : BaseSubscriptionActivity(),
    BaseView {

    protected abstract val presenter: T?

    override fun onDestroy() {
        super.onDestroy()
        presenter?.onDetachView()
    }

    override fun onStart() {
        super.onStart()
        FlurryEventManager.startSession(this@BaseMvpActivity)

    }

    override fun onStop() {
        super.onStop()
        FlurryEventManager.endSession(this@BaseMvpActivity)
    }


}
