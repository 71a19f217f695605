/*
 * Creates the unverified email entry view model for Koin, taking a SavedStateHandle and the
 * AuthFlow use case from the calling scope.
 */
package com.belrelia.sdk.ui

import androidx.lifecycle.SavedStateHandle

import com.belrelia.sdk.ui.content.auth.unverified.entry.UnverifiedEmailEntryViewModel
import com.belrelia.sdk.usecases.user.auth.AuthFlow

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UnverifiedEmailEntryViewModelFactory : Function2<Scope, ParametersHolder, UnverifiedEmailEntryViewModel> {
    /**
     * SavedStateHandle is fetched by class like any other dependency, and params is not passed to
     * either lookup.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): UnverifiedEmailEntryViewModel =
        UnverifiedEmailEntryViewModel(
            scope.get(SavedStateHandle::class, null, null),
            scope.get(AuthFlow::class, null, null)
        )
}
