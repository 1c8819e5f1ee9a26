/*
 * Presenter base holding a nullable view, which onDetachView clears.
 */
package com.cytelix.challenge.mvp

abstract class BasePresenter<T : BaseView>(var view: T?) {
    open fun onDetachView() {
        view = null
    }
}
