/*
 * A static setter that writes an OAuthClient straight into the sign-in button's field; the private
 * constructor keeps this holder from being instantiated.
 */
package com.galrotro.android.sdk.ui.oauth;

import com.galrotro.android.sdk.auth.OAuthClient;

/**
 * Sets the sign-in button's injected field.
 */
public final class GalroTroSignInButton_MembersInjector {
  private GalroTroSignInButton_MembersInjector() {
  }

  public static void injectOAuthClient(GalroTroSignInButton instance, OAuthClient oAuthClient) {
    instance.oAuthClient = oAuthClient;
  }
}
