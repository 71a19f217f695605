/*
 * Composes UserManager from five other manager singles rather than from use cases, so Koin must
 * first resolve each of those managers, creating any that do not yet exist.
 */
package com.belrelia.sdk.core.modules

import com.belrelia.sdk.managers.user.UserManager
import com.belrelia.sdk.managers.user.auth.AuthManager
import com.belrelia.sdk.managers.user.bank.UserBankAccountManager
import com.belrelia.sdk.managers.user.flash.FlashUserManager
import com.belrelia.sdk.managers.user.profile.UserProfileManager
import com.belrelia.sdk.managers.user.tickets.TicketsManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UserManagerFactory : Function2<Scope, ParametersHolder, UserManager> {
    /**
     * Resolving UserManager therefore triggers creation of every manager listed here, along with
     * their use cases.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = UserManager(
        scope.get<UserProfileManager>(),
        scope.get<AuthManager>(),
        scope.get<TicketsManager>(),
        scope.get<UserBankAccountManager>(),
        scope.get<FlashUserManager>()
    )
}
