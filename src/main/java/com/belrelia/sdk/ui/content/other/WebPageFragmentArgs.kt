/*
 * Navigation arguments for the web page screen, converted to and from a Bundle under the keys url,
 * title and appRedirectUrl.
 */
package com.belrelia.sdk.ui.content.other

import android.os.Bundle

import androidx.navigation.NavArgs

data class WebPageFragmentArgs(
    val url: String,
    val title: String = "",
    val appRedirectUrl: String? = null,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WebPageFragmentArgs {
            bundle.classLoader = WebPageFragmentArgs::class.java.classLoader
            val url: String
            // url is required: a missing key and a null value both throw IllegalArgumentException.
            if (bundle.containsKey("url")) {
                url = bundle.getString("url") ?: throw IllegalArgumentException(
                    "Argument \"url\" is marked as non-null but was passed a null value."
                )
            } else {
                throw IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue")
            }
            val title: String
            // A missing title falls back to the empty default, but a key present with a null value
            // throws.
            if (bundle.containsKey("title")) {
                title = bundle.getString("title") ?: throw IllegalArgumentException(
                    "Argument \"title\" is marked as non-null but was passed a null value."
                )
            } else {
                title = ""
            }
            // A missing key and a stored null both give a null appRedirectUrl.
            val appRedirectUrl = if (bundle.containsKey("appRedirectUrl")) {
                bundle.getString("appRedirectUrl")
            } else {
                null
            }
            return WebPageFragmentArgs(url, title, appRedirectUrl)
        }
    }

    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("url", this.url)
        // All three keys are always written, so a null appRedirectUrl is stored as an explicit
        // null, which fromBundle reads back as null.
        result.putString("title", this.title)
        result.putString("appRedirectUrl", this.appRedirectUrl)
        return result
    }
}
