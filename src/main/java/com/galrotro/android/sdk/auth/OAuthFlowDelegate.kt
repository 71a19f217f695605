/*
 * Host-supplied hook that returns an Intent which starts the OAuth flow, seeded either by an
 * existing access token or by requested scopes.
 */
package com.galrotro.android.sdk.auth

import android.content.Context
import android.content.Intent

import com.galrotro.api.model.auth.AccessToken

public interface OAuthFlowDelegate {
    public fun openOAuthFlow(context: Context, accessToken: AccessToken): Intent
    public fun openOAuthFlow(context: Context, scopes: List<String>): Intent
}
