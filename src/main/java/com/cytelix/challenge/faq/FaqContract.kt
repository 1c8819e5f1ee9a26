/*
 * Pairs a FAQ view that displays posts with a presenter, built around that view, that loads them.
 */
package com.cytelix.challenge.faq

import com.cytelix.challenge.mvp.BasePresenter
import com.cytelix.challenge.mvp.BaseView

class FaqContract {

    abstract class Presenter(view: View) : BasePresenter<View>(view) {
        abstract fun loadPosts()
    }

    interface View : BaseView {
        fun showPosts(posts: List<Post>)
    }
}
