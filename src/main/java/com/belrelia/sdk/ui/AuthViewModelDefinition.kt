/*
 * Builds an AuthViewModel for Koin: the auth mode comes from the first caller parameter, and every
 * other dependency is resolved from the scope.
 */
package com.belrelia.sdk.ui

import com.belrelia.sdk.analytics.AnalyticsProvider
import com.belrelia.sdk.models.common.SignInTracker
import com.belrelia.sdk.repositories.notifications.NotificationsRepository
import com.belrelia.sdk.ui.content.auth.AuthMode
import com.belrelia.sdk.ui.content.auth.AuthViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AuthViewModelDefinition : Function2<Scope, ParametersHolder, AuthViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): AuthViewModel {
        // Both trackers are looked up under their own types, AnalyticsProvider and
        // NotificationsRepository, so each must be registered as that type; the list keeps
        // analytics first.
        return AuthViewModel(
            mode = parameters.elementAt(0, AuthMode::class),
            flow = scope.get(),
            getCurrentUserProfile = scope.get(),
            signInTrackers = listOf<SignInTracker>(
                scope.get<AnalyticsProvider>(),
                scope.get<NotificationsRepository>(),
            ),
        )
    }
}
