/*
 * Base for MVP fragments: subclasses supply an optional presenter, and its onDetachView is called
 * when the fragment is destroyed.
 */
package com.cytelix.challenge.ui.base

import androidx.fragment.app.Fragment
import com.cytelix.challenge.mvp.BasePresenter
import com.cytelix.challenge.mvp.BaseView

abstract class BaseFragment<T : BasePresenter<*>> : Fragment(),
    BaseView {

    protected abstract val presenter: T?

    override fun onDestroy() {
        super.onDestroy()
        presenter?.onDetachView()
    }
}
