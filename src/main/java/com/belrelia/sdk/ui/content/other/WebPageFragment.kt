/*
 * Shows a page in a WebView whose url, title and optional redirect prefix come from navigation
 * arguments through WebPageViewModel. When a redirect prefix is set, a load of any URL starting
 * with it closes the screen by navigating up. Subclasses can supply their own client by overriding
 * getWebViewClient.
 */
package com.belrelia.sdk.ui.content.other

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.navigation.fragment.navArgs

import com.belrelia.sdk.core.utils.so
import com.belrelia.sdk.ui.R
import com.belrelia.sdk.ui.base.template.BaseFragment
import com.belrelia.sdk.ui.databinding.AxsWebPageFragmentBinding

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

open class WebPageFragment : BaseFragment<AxsWebPageFragmentBinding>() {

    init {
        configureFragment {
            setLayout(R.layout.axs_web_page_fragment)
            setHomeIcon(R.drawable.axs_ic_toolbar_close)

            setBotBarVisible(false)
        }
    }

    private val args: WebPageFragmentArgs by navArgs()

    private val model: WebPageViewModel by viewModel {
        // The three navigation arguments become the Koin parameters used to build the view model.
        parametersOf(args.url, args.title, args.appRedirectUrl)
    }

    override fun bind(view: View): AxsWebPageFragmentBinding {
        return AxsWebPageFragmentBinding.bind(view)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        configureFragment {
            setTitleText(model.title)
        }

        binding.axsWebPageWebView.apply {

            // The client is set before loadUrl runs, so the first page load already passes through
            // it.
            webViewClient = this@WebPageFragment.getWebViewClient()

            settings.apply {
                javaScriptEnabled = true
                domStorageEnabled = true
            }
        }.loadUrl(model.url)
    }

    protected open fun getWebViewClient(): WebViewClient {
        // With no redirect prefix, a plain WebViewClient keeps every load inside the WebView.
        return model.appRedirectUrl?.let { AppRedirectClient(it) } ?: WebViewClient()
    }

    private inner class AppRedirectClient(val redirectUrl: String) : WebViewClient() {
        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest?,
        ): Boolean {
            return if (request?.url.toString().startsWith(redirectUrl)) {
                navigateUp().so(true)
            } else {
                super.shouldOverrideUrlLoading(view, request)
            }
        }
    }
}
