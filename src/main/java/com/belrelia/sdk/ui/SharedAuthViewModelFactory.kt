/*
 * Creates the shared auth view model for Koin from three scope lookups: the authorization check,
 * the Facebook login manager and the sign-out use case, in constructor order.
 */
package com.belrelia.sdk.ui

import com.belrelia.sdk.ui.content.auth.SharedAuthViewModel
import com.belrelia.sdk.ui.data.signin.facebook.FacebookLoginManager
import com.belrelia.sdk.usecases.user.auth.SignOut
import com.belrelia.sdk.usecases.user.profile.IsUserAuthorized

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SharedAuthViewModelFactory : Function2<Scope, ParametersHolder, SharedAuthViewModel> {
    /**
     * The params holder goes unused, and the lookups carry no qualifier.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): SharedAuthViewModel =
        SharedAuthViewModel(
            scope.get(IsUserAuthorized::class, null, null),
            scope.get(FacebookLoginManager::class, null, null),
            scope.get(SignOut::class, null, null)
        )
}
