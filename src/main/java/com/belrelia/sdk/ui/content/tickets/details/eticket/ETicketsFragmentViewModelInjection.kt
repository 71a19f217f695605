/*
 * Resolves ETicketsViewModel through Koin's resolveViewModel and stores it in the owner's
 * ViewModelStore, so that owner gets the same instance back on later calls. Resolution uses Koin's
 * root scope, empty creation extras, and the qualifier and parameters given here.
 */
package com.belrelia.sdk.ui.content.tickets.details.eticket

import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

import kotlin.jvm.functions.Function0

import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * The opt-in is needed because the root scope is read from Koin's scope registry, which is marked
 * as internal API.
 */
@OptIn(KoinInternalApi::class)
internal class ETicketsFragmentViewModelInjection(
  private val owner: ViewModelStoreOwner,
  private val qualifier: Qualifier?,
  private val function: ParametersDefinition?
) : Function0<ETicketsViewModel> {
  override fun invoke(): ETicketsViewModel = resolveViewModel(
    ETicketsViewModel::class, owner.viewModelStore, extras = CreationExtras.Empty, qualifier = qualifier,
    scope = GlobalContext.get().scopeRegistry.rootScope, parameters = function
  )
}
