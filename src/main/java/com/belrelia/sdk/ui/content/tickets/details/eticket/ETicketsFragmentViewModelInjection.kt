package com.belrelia.sdk.ui.content.tickets.details.eticket

import androidx.lifecycle.ViewModelStoreOwner

import kotlin.jvm.functions.Function0

import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class ETicketsFragmentViewModelInjection(
  private val owner: ViewModelStoreOwner,
  private val qualifier: Qualifier?,
  private val function: ParametersDefinition?
) : Function0<ETicketsViewModel> {
  /**
   * Obtained through the owner's ViewModelStore, so the model lives as long as that owner, not
   * this call.
   */
  override fun invoke(): ETicketsViewModel = owner.getViewModel(qualifier, ETicketsViewModel::class, function)
}
