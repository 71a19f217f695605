/*
 * Koin definition that builds FinishAuthProcess from eight collaborators resolved out of the same
 * scope. The collaborators cover several areas: loading and storing the user profile, marketing
 * consent and locales, 1099 status, and identity linking. Several of them have their own
 * definitions in this package, so resolving this one can pull in whole chains, such as
 * LoadUserProfile, ParseProfileResponse, LoadFlashAccounts and AuthRepository.
 */
package com.belrelia.sdk.core.modules

import com.belrelia.sdk.usecases.locales.GetSupportedLocales
import com.belrelia.sdk.usecases.locales.IsMarketingConsentSupported
import com.belrelia.sdk.usecases.user.auth.FinishAuthProcess
import com.belrelia.sdk.usecases.user.auth.LinkIdentityJob
import com.belrelia.sdk.usecases.user.auth.SaveMarketingConsent
import com.belrelia.sdk.usecases.user.auth.social.IsMarketingConsentRequired
import com.belrelia.sdk.usecases.user.profile.LoadUserProfile
import com.belrelia.sdk.usecases.user.profile.StoreUserProfile
import com.belrelia.sdk.usecases.user.profile.form1099.Get1099Status

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AuthModuleDefinition26 : Function2<Scope, ParametersHolder, FinishAuthProcess> {
    /**
     * Each scope.get runs in argument order before the constructor is called. If any type has no
     * definition in the scope, the whole build fails. Named arguments tie each value to its
     * parameter, whatever the declaration order.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): FinishAuthProcess =
        FinishAuthProcess(
            loadUserProfile = scope.get<LoadUserProfile>(),
            storeUserProfile = scope.get<StoreUserProfile>(),
            isMarketingConsentRequired = scope.get<IsMarketingConsentRequired>(),
            isMarketingConsentSupported = scope.get<IsMarketingConsentSupported>(),
            getSupportedLocales = scope.get<GetSupportedLocales>(),
            saveMarketingConsent = scope.get<SaveMarketingConsent>(),
            get1099Status = scope.get<Get1099Status>(),
            linkIdentityJob = scope.get<LinkIdentityJob>(),
        )
}
