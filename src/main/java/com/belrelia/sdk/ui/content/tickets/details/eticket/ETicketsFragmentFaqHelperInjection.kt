/*
 * Resolves the FAQ helper on demand from the Koin container reached through the given component
 * callbacks. The optional qualifier and parameter definition held here are passed on unchanged.
 */
package com.belrelia.sdk.ui.content.tickets.details.eticket

import android.content.ComponentCallbacks

import com.belrelia.sdk.ui.content.tickets.details.base.helpers.TicketDetailsFaqHelper

import kotlin.jvm.functions.Function0

import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class ETicketsFragmentFaqHelperInjection(
  private val callbacks: ComponentCallbacks,
  private val qualifier: Qualifier?,
  private val function: ParametersDefinition?
) : Function0<TicketDetailsFaqHelper> {
  /**
   * Each call asks Koin again, so whether the same instance returns depends on how the helper is
   * declared in its module.
   */
  override fun invoke(): TicketDetailsFaqHelper = callbacks.getKoin().get(TicketDetailsFaqHelper::class, qualifier, function)
}
