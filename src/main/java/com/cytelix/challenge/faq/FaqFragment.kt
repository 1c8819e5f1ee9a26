/*
 * Shows FAQ posts in a RecyclerView created in code: once the view exists, the presenter loads the
 * posts and calls showPosts, which installs a new adapter.
 */
package com.cytelix.challenge.faq

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cytelix.challenge.ui.base.BaseBackNavigationFragment
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

/**
 * Help & support: the bundled FAQ posts, each expandable.
 */
class FaqFragment : BaseBackNavigationFragment<FaqContract.Presenter>(), FaqContract.View {

    /**
     * Koin builds the presenter on first access, with this fragment as its view parameter.
     */
    override val presenter: FaqContract.Presenter by inject { parametersOf(this) }

    private lateinit var recyclerView: RecyclerView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        recyclerView = RecyclerView(inflater.context).apply { layoutManager = LinearLayoutManager(context) }
        return recyclerView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Called here rather than in onCreateView so recyclerView is already assigned when
        // showPosts arrives.
        presenter.loadPosts()
    }

    override fun showPosts(posts: List<Post>) {
        recyclerView.adapter = FaqRecyclerViewAdapter(posts)
    }
}
