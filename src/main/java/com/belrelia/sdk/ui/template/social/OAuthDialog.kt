/*
 * Supplies the web view client for OAuth dialogs. It watches each navigation, and when a URL
 * starts with redirectUrl it stops the page load. The subclass then parses the URI in a
 * lifecycle-bound coroutine, and the dialog closes with the result on the UI context.
 */
package com.belrelia.sdk.ui.template.social

import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.belrelia.sdk.auth.social.AuthDialog
import com.belrelia.sdk.core.utils.LogUtils
import com.belrelia.sdk.ui.base.utils.LifecycleCoroutineScope
import com.belrelia.sdk.ui.base.utils.UI
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal abstract class OAuthDialog<Data> : AuthDialog<Data>() {

    abstract val redirectUrl: String

    private val scope by LifecycleCoroutineScope()

    override fun getWebViewClient(): WebViewClient {
        return object : WebViewClient() {
            /**
             * This overload, which takes a string URL, and the request-based overload below both
             * route to handleUri, so either callback path behaves the same.
             */
            override fun shouldOverrideUrlLoading(
                view: WebView,
                url: String
            ): Boolean {
                val uri = Uri.parse(url)
                return handleUri(uri)
            }

            override fun shouldOverrideUrlLoading(
                view: WebView,
                request: WebResourceRequest
            ): Boolean {
                return handleUri(request.url)
            }

            private fun handleUri(uri: Uri): Boolean {

                LogUtils.i("applesignin", "${uri.scheme}://${uri.host}${uri.path} - $redirectUrl")

                // The match is by prefix, so redirects that carry query parameters still match.
                // Returning true keeps the web view from loading the redirect, while returning
                // false lets every other page load normally.
                if (uri.toString().startsWith(redirectUrl)) {
                    scope.launch {
                        val data = proceedRedirectUrl(uri)
                        withContext(UI) {
                            close(data)
                        }
                    }
                    return true
                }

                return false
            }
        }
    }

    /**
     * Called once for each intercepted redirect; its return value is what close receives.
     */
    abstract suspend fun proceedRedirectUrl(uri: Uri): Data
}
