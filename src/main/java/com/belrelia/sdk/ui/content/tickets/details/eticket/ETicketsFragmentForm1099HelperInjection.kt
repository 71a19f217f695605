/*
 * Resolves the Form 1099 helper on demand from the Koin container reached through the component
 * callbacks. The stored qualifier and parameters are forwarded to Koin as given.
 */
package com.belrelia.sdk.ui.content.tickets.details.eticket

import android.content.ComponentCallbacks

import com.belrelia.sdk.ui.data.Form1099Helper

import kotlin.jvm.functions.Function0

import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class ETicketsFragmentForm1099HelperInjection(
  private val callbacks: ComponentCallbacks,
  private val qualifier: Qualifier?,
  private val function: ParametersDefinition?
) : Function0<Form1099Helper> {
  /**
   * Nothing is cached here; every invocation performs a fresh Koin lookup.
   */
  override fun invoke(): Form1099Helper = callbacks.getKoin().get(Form1099Helper::class, qualifier, function)
}
