package com.cytelix.challenge.ui.base

import com.cytelix.challenge.flurry.FlurryEventManager
import com.cytelix.challenge.mvp.BasePresenter
import com.cytelix.challenge.mvp.BaseView
import com.cytelix.challenge.ui.subscription.BaseSubscriptionActivity

/**
 * Base MVP activity that also starts a Flurry session each time it becomes visible.
 */
abstract class BaseMvpActivity<T : BasePresenter<*>> : BaseSubscriptionActivity(),
    BaseView {

    protected abstract fun getPresenter(): T?

    override fun onDestroy() {
        super.onDestroy()
        getPresenter()?.onDetachView()
    }

    override fun onStart() {
        super.onStart()
        FlurryEventManager.startSession(this@BaseMvpActivity)

    }

    override fun onStop() {
        super.onStop()
        FlurryEventManager.startSession(this@BaseMvpActivity)
    }


}
