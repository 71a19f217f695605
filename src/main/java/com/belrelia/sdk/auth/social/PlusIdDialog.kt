/*
 * Runs the Plus ID login page inside an AuthDialog and returns the signed-in user. The URL is
 * built from the per-environment host and key held in SocialData. A JavaScript bridge named
 * "Android" receives the user JSON from the page, parses it into AXSPlusIdUser and closes the
 * dialog with it on the UI thread.
 */
package com.belrelia.sdk.auth.social

import android.net.Uri
import android.webkit.JavascriptInterface
import android.webkit.WebView
import com.belrelia.sdk.core.AXSSDK
import com.belrelia.sdk.core.utils.tryOrNull
import com.belrelia.sdk.models.auth.AXSPlusIdUser
import com.google.gson.Gson
import java.util.Locale

internal class PlusIdDialog : AuthDialog<AXSPlusIdUser>() {
    /**
     * Lazy because requireContext only works once the fragment is attached. The value is null for
     * environments that SocialData has no entry for.
     */
    private val data by lazy { SocialData.getPlusId(requireContext(), AXSSDK.config.environment) }

    override fun getInitialUrl(): String {
        return Uri.Builder()
            .scheme("https")
            .encodedAuthority(data?.authUrl)
            .appendPath("mobile-plus-id-login")
            .appendQueryParameter("gigya", data?.apiKey)
            .appendQueryParameter("locale", Locale.getDefault().toLanguageTag())
            .build()
            .toString()
    }

    override fun configureWebView(view: WebView) {
        super.configureWebView(view)
        // Bridge object the login page calls with the user JSON
        view.addJavascriptInterface(object {
            @JavascriptInterface
            @Suppress("UNUSED")
            fun onDataReceived(data: String) {
                // Gson maps the JSON fields sent by the page onto AXSPlusIdUser.
                val user = tryOrNull { Gson().fromJson(data, AXSPlusIdUser::class.java) }
                // WebView calls JavaScript interface methods on a background thread, so close is
                // posted to the UI thread. If the fragment has no activity, close is never called.
                activity?.runOnUiThread {
                    close(user)
                }
            }
        }, "Android")
    }
}
