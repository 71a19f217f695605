/*
 * Builds an ETicketsViewModel for Koin from an order id given at resolution time, plus eleven
 * dependencies pulled from the scope. The object is internal, so only this module can reference it
 * directly.
 */
package com.belrelia.sdk.ui

import com.belrelia.sdk.core.AXSSDK
import com.belrelia.sdk.managers.covid.CovidUIManager
import com.belrelia.sdk.managers.user.tickets.refund.TicketsRefundManager
import com.belrelia.sdk.repositories.branding.BrandingManager
import com.belrelia.sdk.ui.content.tickets.details.base.helpers.TicketDetailsStateHelper
import com.belrelia.sdk.ui.content.tickets.details.eticket.ETicketsViewModel
import com.belrelia.sdk.ui.data.Form1099Helper
import com.belrelia.sdk.usecases.content.events.GetEventById
import com.belrelia.sdk.usecases.user.profile.GetCurrentUserProfile
import com.belrelia.sdk.usecases.user.tickets.FindOrderById
import com.belrelia.sdk.usecases.user.tickets.etickets.GenerateETicketQR
import com.belrelia.sdk.usecases.user.tickets.livestream.GetLivestreamUrl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ETicketsViewModelDefinition : Function2<Scope, ParametersHolder, ETicketsViewModel> {
    /**
     * Only orderId is named; the rest are positional, so this list must follow the constructor's
     * parameter order. Each scope.get throws if its type has no definition. Form1099Helper is
     * registered as a factory in SDKUIModuleInit, so every view model built here gets its own
     * instance.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder) = ETicketsViewModel(
        orderId = holder.component1(),
        scope.get<CovidUIManager>(),
        scope.get<GenerateETicketQR>(),
        scope.get<TicketDetailsStateHelper>(),
        scope.get<TicketsRefundManager>(),
        scope.get<AXSSDK.Config>(),
        scope.get<Form1099Helper>(),
        scope.get<FindOrderById>(),
        scope.get<GetCurrentUserProfile>(),
        scope.get<BrandingManager>(),
        scope.get<GetEventById>(),
        scope.get<GetLivestreamUrl>(),
    )
}
