package com.belrelia.sdk.ui

import com.belrelia.sdk.ui.template.tickets.details.AXSMobileIdTicketDetailsState
import com.belrelia.sdk.ui.template.tickets.details.MobileIdTicketDetailsWidgetViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin factory for the mobile ID ticket details view model. Parameter 0 must be the order ID as a
 * String. Every other argument is resolved from the scope by type, so a missing definition fails
 * when the view model is created.
 */
internal object MobileIdTicketDetailsWidgetViewModelFactory: (Scope, ParametersHolder) -> MobileIdTicketDetailsWidgetViewModel{
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): MobileIdTicketDetailsWidgetViewModel = MobileIdTicketDetailsWidgetViewModel(
        orderId = p2.elementAt<String>(0, String::class),
        mobileIdState = p1.get<AXSMobileIdTicketDetailsState>(),
        config = p1.get(),
        generateDigitalSeatLocatorQR = p1.get(),
        stateHelper = p1.get(),
        refundManager = p1.get(),
        form1099Helper = p1.get(),
        findOrderById = p1.get(),
        getCurrentUserProfile = p1.get(),
        getEventById = p1.get(),
        getLivestreamUrl = p1.get(),
        createUserProfileImage = p1.get(),
        brandingManager = p1.get(),
        isTransferAllowedForUser = p1.get()
    )
}
