package com.cytelix.challenge.ui.base

import com.cytelix.challenge.mvp.BasePresenter

/**
 * Base of the screens opened over the dashboard; the navigation host's back stack takes them back.
 */
abstract class BaseBackNavigationFragment<T : BasePresenter<*>> : BaseFragment<T>()
