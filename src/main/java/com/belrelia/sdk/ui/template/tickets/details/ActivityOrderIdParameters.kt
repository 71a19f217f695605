/*
 * Gives Koin a parameter provider that builds a new ParametersHolder with only the order id each
 * time it is called.
 */
package com.belrelia.sdk.ui.template.tickets.details

import androidx.appcompat.app.AppCompatActivity

import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

internal class ActivityOrderIdParameters(
    private val activity: AppCompatActivity,
    private val orderId: String
) : () -> ParametersHolder {
    override fun invoke(): ParametersHolder = parametersOf(orderId)
}
