/*
 * Creates a MobileIdManager from four mobile ID use cases for transfer, recall, QR generation and
 * digital seat locator QR, each resolved by class from the Koin scope.
 */
package com.belrelia.sdk.core.modules

import com.belrelia.sdk.managers.user.tickets.mobileid.MobileIdManager
import com.belrelia.sdk.usecases.user.tickets.mobileid.GenerateDigitalSeatLocatorQR
import com.belrelia.sdk.usecases.user.tickets.mobileid.GenerateMobileIdQR
import com.belrelia.sdk.usecases.user.tickets.mobileid.RecallMobileIdTickets
import com.belrelia.sdk.usecases.user.tickets.mobileid.TransferMobileIdTickets
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Arguments are passed by position, so reordering these lines changes which use case goes into
 * which constructor parameter.
 */
@Suppress("ObjectPropertyName")
internal val MobileIdManagerDefinition: Function2<Scope, ParametersHolder, MobileIdManager>
    get() = { scope, _ ->
        MobileIdManager(
            scope.get(TransferMobileIdTickets::class),
            scope.get(RecallMobileIdTickets::class),
            scope.get(GenerateMobileIdQR::class),
            scope.get(GenerateDigitalSeatLocatorQR::class)
        )
    }
