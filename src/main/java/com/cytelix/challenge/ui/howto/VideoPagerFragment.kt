/*
 * Shows one how-to page: the description from the arguments and two fixed videos, each in its own
 * WebView. onViewCreated checks once for a validated network. If there is one, both WebViews are
 * set up and load the embed form of their URL; if not, they are hidden and an alert dialog is
 * shown.
 */
package com.cytelix.challenge.ui.howto

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import com.cytelix.challenge.R
import com.cytelix.challenge.databinding.FragmentVideoPagerBinding
import com.cytelix.challenge.util.dialog.DialogFactory
import com.cytelix.challenge.util.dialog.DialogListener

/**
 * description is shown as-is in descriptionTextView once the view is created. It travels in the
 * arguments, so the fragment manager can re-create the page.
 */
class VideoPagerFragment() : Fragment() {

    /**
     * The no-argument constructor leaves arguments unset, so this is the constructor that supplies
     * the DESCRIPTION key.
     */
    constructor(description: String) : this() {
        arguments = Bundle().apply { putString(DESCRIPTION, description) }
    }

    /**
     * This is read on every access. requireArguments throws if no arguments are set, and an absent
     * key yields null, which leaves the text view empty.
     */
    private val description get() = requireArguments().getString(DESCRIPTION)

    private lateinit var binding: FragmentVideoPagerBinding

    private val VIDEO_1 = "https://www.youtube.com/watch?v=brsunpE46P4"

    private val VIDEO_2 = "https://www.youtube.com/watch?v=2L2lnxIcNmo"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        context?.let {
            binding = FragmentVideoPagerBinding.inflate(LayoutInflater.from(context), container, false)
            return binding.root
        }

        return null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.descriptionTextView.text = description

        // Either both videos load or neither does. A connection regained later loads nothing until
        // the view is re-created.
        if (checkInternetConnection()) {
            setupWebView(binding.firstVideoWebView, VIDEO_1)
            setupWebView(binding.secondVideoWebView, VIDEO_2)
        } else {
            showNoInternetConnectionState()
        }
    }

    private fun setupWebView(webView: WebView, videoUrl: String) {
        // The default WebViewClient keeps page navigation inside this WebView.
        webView.webChromeClient = WebChromeClient()
        webView.webViewClient = WebViewClient()
        webView.settings.javaScriptEnabled = true
        webView.settings.builtInZoomControls = true
        // Pinch zoom stays enabled while the on-screen zoom buttons are hidden.
        webView.settings.displayZoomControls = false
        webView.loadUrl(setupVideoUrl(videoUrl))
    }

    /**
     * Each replacement runs only if its pattern occurs, and a URL with none of the patterns is
     * returned unchanged. For example, ".../watch?v=ABC&t=30&feature=youtu.be" becomes
     * ".../embed/ABC&t=30&feature=youtu.be", then ".../embed/ABC?start=30&feature=youtu.be", and
     * finally ".../embed/ABC?start=30".
     */
    private fun setupVideoUrl(videoUrl: String): String {
        var url = videoUrl
        if (url.contains("watch?v=")) {
            url = url.replace("watch?v=", "embed/")
        }
        // After the embed rewrite the id has no query string, so the first "&" parameter has to
        // open one with "?".
        if (url.contains("&t=")) {
            url = url.replace("&t=", "?start=")
        }
        if (url.contains("&feature=youtu.be")) {
            url = url.replace("&feature=youtu.be", "")
        }

        return url
    }

    /**
     * This returns false with no attached activity, no active network, or a network not yet
     * validated as reaching the internet.
     */
    private fun checkInternetConnection(): Boolean {
        val connectivityManager = activity?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager? ?: return false
        val networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        return networkCapabilities != null && networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
    }

    /**
     * The positive action is empty, so the dialog only informs the user.
     */
    private fun showNoInternetConnectionState() {
        binding.firstVideoWebView.visibility = View.GONE
        binding.secondVideoWebView.visibility = View.GONE
        context?.let {
            DialogFactory.createSimpleAlertDialog(it, it.getString(R.string.how_to_no_internet_connection_message), object : DialogListener {
                override fun onPositiveResult() {}
            }).show()
        }
    }

    private companion object {
        const val DESCRIPTION = "description"
    }
}
