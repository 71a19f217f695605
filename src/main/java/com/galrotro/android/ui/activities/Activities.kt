/*
 * Extension helpers that let an Activity look up provided objects, choose a parent view for
 * snackbars, open deep links and web links, and show error snackbars. A deep link goes from a
 * string through Uri parsing into an ACTION_VIEW intent, and a launch failure is handed to a
 * pluggable listener whose default does nothing. Error text, given directly or as a string
 * resource, ends up in a snackbar attached to the view picked by getSnackBarViewParent, with
 * DURATION_ERROR_MESSAGE_MS as its duration.
 */
package com.galrotro.android.ui.activities

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.annotation.StringRes
import com.galrotro.android.contract.InstanceProvider
import com.galrotro.android.ui.R
import com.galrotro.android.ui.utilities.ViewUtils
import com.galrotro.android.ui.view.SnackBarViewParentOverride
import com.galrotro.android.utilities.chrome.ChromeUtils

/**
 * Returns null unless the activity implements InstanceProvider; otherwise the lookup is delegated
 * with the reified class token T::class.java.
 */
inline fun <reified T : Any> Activity.findInstance(): T? = this.takeIf { it is InstanceProvider }?.let { (it as? InstanceProvider)?.provideInstance(T::class.java) }

/**
 * requireNotNull throws IllegalArgumentException, and its message names the activity class so a
 * missing provider is easy to trace.
 */
inline fun <reified T : Any> Activity.requireInstance(): T = requireNotNull(this.findInstance<T>()) {
    "Required instance was not found in ${this.javaClass}"
}

/**
 * Prefers the content container and falls back to the decor view's root; the result is null only
 * when both are missing.
 */
fun Activity.getRootView(): View? = findViewById(android.R.id.content) ?: this.window?.decorView?.rootView

/**
 * The order is an explicit override, then the content root, then the decor view itself, so a
 * snackbar parent is always returned.
 */
fun Activity.getSnackBarViewParent(): View =
    (this as? SnackBarViewParentOverride)?.snackBarViewParent ?: getRootView() ?: this.window.decorView

private const val DURATION_ERROR_MESSAGE_MS = 4000

typealias DeepLinkIntentErrorListener = (Activity, Exception) -> Unit

/**
 * The default listener swallows launch failures, so a missing handler fails silently.
 */
private val defaultLaunchDeepLinkIntentOnError: DeepLinkIntentErrorListener = { _, _ ->
    // ignore
}

fun getDefaultLaunchDeepLinkIntentOnError(): DeepLinkIntentErrorListener = defaultLaunchDeepLinkIntentOnError

/**
 * Use this extension to open intents to DeepLinks of other activities, or other apps.
 */
fun Activity.launchDeepLinkIntent(
    uriString: String?,
    onError: DeepLinkIntentErrorListener = defaultLaunchDeepLinkIntentOnError
) = launchDeepLinkIntent(
    uri = uriString?.let { Uri.parse(it) },
    onError = onError
)

/**
 * Use this extension to open intents to DeepLinks of other activities, or other apps.
 */
fun Activity.launchDeepLinkIntent(
    uri: Uri?,
    onError: DeepLinkIntentErrorListener = defaultLaunchDeepLinkIntentOnError
) {
    // A null uri is a no-op, and onError is not called.
    if (uri == null) return

    try {
        val intent = Intent(Intent.ACTION_VIEW, uri)
        if (uri.scheme == "galrotro") {
            // Links with the app's own scheme are kept inside this app
            intent.setPackage(applicationContext.packageName)
        }
        startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        // Only ActivityNotFoundException is caught; any other exception from startActivity
        // propagates.
        onError(this, e)
    }
}

fun Activity.showError(text: CharSequence) {
    ViewUtils.makeErrorSnackbar(getSnackBarViewParent(), text, DURATION_ERROR_MESSAGE_MS).show()
}

fun Activity.showError(@StringRes stringId: Int) {
    showError(text = getString(stringId))
}

/**
 * The caller's showError receives a string resource id, not text, and is invoked only from
 * ChromeUtils' onError callback.
 */
fun Activity.launchLink(url: String, showError: (Int) -> Unit) {
    ChromeUtils.launchCustomTabsIntent(
        context = this,
        url = Uri.parse(url),
        onWebViewUrl = null,
        onError = { showError(R.string.sg_error_no_browser) },
    )
}
