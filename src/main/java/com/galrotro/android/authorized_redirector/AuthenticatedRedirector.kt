package com.galrotro.android.authorized_redirector

import android.net.Uri

/**
 * Opens a uri after handing the signed-in user's session to it.
 */
interface AuthenticatedRedirector {

    fun loadAuthenticatedUri(uri: Uri, analyticsTarget: String, queryParamName: String)
}
