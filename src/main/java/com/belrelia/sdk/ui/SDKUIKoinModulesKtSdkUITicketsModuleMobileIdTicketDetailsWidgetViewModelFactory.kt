/*
 * Builds a MobileIdTicketDetailsWidgetViewModel for Koin. The order id comes from the call
 * parameters, and every other constructor argument comes from the scope. Each of those types must
 * therefore be registered in the Koin graph this factory runs in, or construction fails.
 */
package com.belrelia.sdk.ui

import com.belrelia.sdk.ui.template.tickets.details.AXSMobileIdTicketDetailsState
import com.belrelia.sdk.ui.template.tickets.details.MobileIdTicketDetailsWidgetViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MobileIdTicketDetailsWidgetViewModelFactory: (Scope, ParametersHolder) -> MobileIdTicketDetailsWidgetViewModel{
    /**
     * The mobile ID state is requested with an explicit type argument. The other scope lookups
     * take their type from the constructor's parameter types. The order id must be the first
     * String parameter.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): MobileIdTicketDetailsWidgetViewModel = MobileIdTicketDetailsWidgetViewModel(
        orderId = parameters.elementAt<String>(0, String::class),
        mobileIdState = scope.get<AXSMobileIdTicketDetailsState>(),
        config = scope.get(),
        generateDigitalSeatLocatorQR = scope.get(),
        stateHelper = scope.get(),
        refundManager = scope.get(),
        form1099Helper = scope.get(),
        findOrderById = scope.get(),
        getCurrentUserProfile = scope.get(),
        getEventById = scope.get(),
        getLivestreamUrl = scope.get(),
        createUserProfileImage = scope.get(),
        brandingManager = scope.get(),
        isTransferAllowedForUser = scope.get()
    )
}
