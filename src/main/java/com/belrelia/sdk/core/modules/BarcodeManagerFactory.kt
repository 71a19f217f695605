/*
 * Builds the BarcodeManager that sdkIntegration registers as a single, handing it the four
 * QR-generation use cases it looks up in the Koin scope it is invoked with.
 */
package com.belrelia.sdk.core.modules

import com.belrelia.sdk.managers.barcode.BarcodeManager
import com.belrelia.sdk.usecases.user.flash.GenerateMobileIdUserQR
import com.belrelia.sdk.usecases.user.tickets.etickets.GenerateETicketQR
import com.belrelia.sdk.usecases.user.tickets.mobileid.GenerateDigitalSeatLocatorQR
import com.belrelia.sdk.usecases.user.tickets.mobileid.GenerateMobileIdQR
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object BarcodeManagerFactory : Function2<Scope, ParametersHolder, BarcodeManager> {
    /**
     * Arguments are positional, so their order follows BarcodeManager's constructor; a scope.get
     * fails at creation time if its type has no binding.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = BarcodeManager(
        scope.get<GenerateMobileIdQR>(),
        scope.get<GenerateMobileIdUserQR>(),
        scope.get<GenerateETicketQR>(),
        scope.get<GenerateDigitalSeatLocatorQR>()
    )
}
