/*
 * Implements CookieProvider on the WebView CookieManager singleton. Both operations go through
 * safeExecute, which fetches the manager again on every call and logs any Throwable rather than
 * passing it to the caller.
 */
package com.belrelia.sdk.repositories.impl.user.cookies

import android.webkit.CookieManager
import com.belrelia.sdk.core.utils.LogUtils
import com.belrelia.sdk.repositories.user.cookies.CookieProvider

class WebkitCookieProvider : CookieProvider {
    override fun setCookie(key: String, value: String) {
        safeExecute { manager ->
            manager.setCookie(key, value)
        }
    }

    override fun clearCookies() {
        safeExecute { manager ->
            manager.removeAllCookies(null)
            // Session cookies are cleared after all cookies, and both calls pass a null completion
            // callback.
            manager.removeSessionCookies(null)
        }
    }

    // Runs the block against the shared CookieManager, logging instead of propagating any failure
    private fun safeExecute(block: (CookieManager) -> Unit) {
        try {
            val cookieManager = CookieManager.getInstance()
            block.invoke(cookieManager)
        } catch (e: Throwable) {
            LogUtils.fe(TAG, e)
        }
    }

    companion object {
        private const val TAG = "WebkitCookieProvider"
    }
}
