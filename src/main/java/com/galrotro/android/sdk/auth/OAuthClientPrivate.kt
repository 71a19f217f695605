package com.galrotro.android.sdk.auth

import android.app.Activity

/**
 * The sign-in steps only the SDK's own receiver activity starts.
 */
interface OAuthClientPrivate {
    fun openChromeTabWithAuth(activity: Activity)
    fun openChromeTabWithAuth(activity: Activity, customScopes: List<String>)
}
