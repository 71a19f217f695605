/*
 * Gives Koin a parameter provider that builds a new ParametersHolder with only the order id on
 * each call.
 */
package com.belrelia.sdk.ui.template.tickets.details

import androidx.fragment.app.Fragment

import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

internal class FragmentOrderIdParameters(
    private val fragment: Fragment,
    private val orderId: String
) : () -> ParametersHolder {
    override fun invoke(): ParametersHolder = parametersOf(orderId)
}
