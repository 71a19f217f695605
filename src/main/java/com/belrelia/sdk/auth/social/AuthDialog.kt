/*
 * Hosts a web-based sign-in page in a full-screen dialog and returns its result through a
 * callback. A subclass supplies the start URL and can replace the WebViewClient or add its own
 * WebView setup. The caller uses show(manager, listener), which stores the listener before
 * showing. onCreateView then builds the WebView, applies the client and the subclass hook, and
 * loads the URL. The subclass finishes the flow with close(data), which reports the result and
 * then dismisses the dialog.
 */
package com.belrelia.sdk.auth.social

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

internal abstract class AuthDialog<Data> : DialogFragment() {
    /**
     * Set only by the two-argument show. If the dialog is shown any other way, this stays null and
     * close only dismisses.
     */
    private var onAuthListener: ((dialog: AuthDialog<Data>, data: Data?) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = true
        setStyle(STYLE_NO_TITLE, 0)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val webView = WebView(requireContext())
        webView.settings.javaScriptEnabled = true
        webView.settings.loadsImagesAutomatically = true
        webView.settings.blockNetworkImage = false
        webView.settings.domStorageEnabled = true

        // The client and the subclass setup (such as JavaScript bridges) are applied before
        // loadUrl, so the very first page load already uses them.
        webView.webViewClient = getWebViewClient()
        configureWebView(webView)
        webView.loadUrl(getInitialUrl())

        return webView
    }

    abstract fun getInitialUrl(): String

    protected open fun getWebViewClient(): WebViewClient {
        return WebViewClient()
    }

    protected open fun configureWebView(view: WebView) { }

    /**
     * Stores the listener first so it is in place before the fragment transaction creates the view
     * and the page can call close.
     */
    fun show(manager: FragmentManager, onAuthListener: (dialog: AuthDialog<Data>, data: Data?) -> Unit) {
        this.onAuthListener = onAuthListener
        show(manager, null)
    }

    /**
     * The listener runs before the dialog is dismissed. dismissAllowingStateLoss lets close run
     * even after the host has saved its state.
     */
    fun close(data: Data?) {
        onAuthListener?.invoke(this, data)
        dismissAllowingStateLoss()
    }

    override fun onResume() {
        super.onResume()
        // Stretches the dialog window to fill the screen each time the fragment resumes.
        dialog?.window?.setLayout(MATCH_PARENT, MATCH_PARENT)
    }
}
