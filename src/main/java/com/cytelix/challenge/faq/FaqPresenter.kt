/*
 * Implements the FAQ presenter by fetching posts from CyteLixPostsReader and passing them to the
 * view's showPosts.
 */
package com.cytelix.challenge.faq

import com.cytelix.challenge.util.doAsync
import com.cytelix.challenge.util.uiThread

class FaqPresenter(view: FaqContract.View) : FaqContract.Presenter(view) {

    /**
     * The asset is read on the IO dispatcher; the posts reach the view on the main thread.
     */
    override fun loadPosts() {
        doAsync {
            val posts = CyteLixPostsReader.getPosts()
            // A null view at that point means the posts are dropped.
            uiThread { view?.showPosts(posts) }
        }
    }
}
