package com.galrotro.android.contract;

import com.galrotro.api.model.auth.AccessToken;

/**
 * The current access token, or null when signed out.
 */
public interface AccessTokenProvider {
    AccessToken getAccessToken();
}
