/*
 * Contract for injecting the dependencies of a GalroTroSignInButton.
 */
package com.galrotro.android.sdk.ui.dagger.subcomponent.payment

import com.galrotro.android.sdk.ui.oauth.GalroTroSignInButton

interface GalroTroSignInButtonInjector {
    fun inject(galroTroSignInButton: GalroTroSignInButton)
}
