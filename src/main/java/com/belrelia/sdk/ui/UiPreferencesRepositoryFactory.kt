/*
 * Builds a UiPreferencesRepository for Koin from the Android context registered with Koin and the
 * resolved GetCurrentRegion use case.
 */
package com.belrelia.sdk.ui

import com.belrelia.sdk.ui.data.repositories.UiPreferencesRepository
import com.belrelia.sdk.usecases.locales.GetCurrentRegion
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UiPreferencesRepositoryFactory : (Scope, ParametersHolder) -> UiPreferencesRepository {
    /**
     * Resolution fails if Koin was started without an Android context or no GetCurrentRegion
     * definition exists.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): UiPreferencesRepository= UiPreferencesRepository(scope.androidContext(), scope.get<GetCurrentRegion>())
}
