package com.belrelia.sdk.ui

import com.belrelia.sdk.ui.content.account.info.AccountInfoViewModel
import com.belrelia.sdk.usecases.user.profile.GetCurrentUserProfile
import com.belrelia.sdk.usecases.user.profile.SaveUserProfile
import com.belrelia.sdk.usecases.user.social.facebook.ConnectFacebook
import com.belrelia.sdk.usecases.user.social.facebook.DisconnectFacebook

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AccountInfoViewModelFactory : Function2<Scope, ParametersHolder, AccountInfoViewModel> {
    /**
     * The params holder is ignored. Each use case is looked up by class alone, with no qualifier.
     * The email pattern provider is passed directly rather than resolved from the scope.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): AccountInfoViewModel =
        AccountInfoViewModel(
            scope.get(GetCurrentUserProfile::class, null, null),
            scope.get(SaveUserProfile::class, null, null),
            scope.get(ConnectFacebook::class, null, null),
            scope.get(DisconnectFacebook::class, null, null),
            ValidationEmailRegexpProvider
        )
}
