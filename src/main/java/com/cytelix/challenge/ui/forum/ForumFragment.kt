/*
 * Shows the forum site in a WebView under its own navigation bar. Back and forward step through
 * the view's history, and only when there is somewhere to go. Home loads the start address again,
 * and refresh reloads whatever page is current.
 */
package com.cytelix.challenge.ui.forum

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import com.cytelix.challenge.databinding.FragmentForumBinding

/**
 * The forum web page, with back, forward, home and refresh buttons under it.
 */
class ForumFragment : Fragment() {

    /**
     * Set in onCreateView, so it can be used from onViewCreated onward.
     */
    private lateinit var binding: FragmentForumBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentForumBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val webView = binding.forumWebView
        // Links open inside the view, not in a browser.
        webView.webViewClient = WebViewClient()
        webView.settings.javaScriptEnabled = true
        webView.loadUrl(FORUM_URL)
        binding.backImageView.setOnClickListener { if (webView.canGoBack()) webView.goBack() }
        binding.forwardImageView.setOnClickListener { if (webView.canGoForward()) webView.goForward() }
        // Home loads the start address as a new page, so it adds to the history rather than
        // clearing it.
        binding.homeImageView.setOnClickListener { webView.loadUrl(FORUM_URL) }
        binding.refreshImageView.setOnClickListener { webView.reload() }
    }

    companion object {
        const val FORUM_URL = "https://www.appvendor.example/forum/"
    }
}
