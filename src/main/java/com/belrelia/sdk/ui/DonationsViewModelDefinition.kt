/*
 * Builds a DonationsViewModel for Koin: the order id comes from the parameters given at resolution
 * time, and three use cases are resolved from the scope.
 */
package com.belrelia.sdk.ui

import com.belrelia.sdk.ui.content.tickets.details.donations.DonationsViewModel
import com.belrelia.sdk.usecases.user.tickets.FindOrderById
import com.belrelia.sdk.usecases.user.tickets.refund.GetDonationsPageUrl
import com.belrelia.sdk.usecases.user.tickets.refund.RequestDonation

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object DonationsViewModelDefinition : Function2<Scope, ParametersHolder, DonationsViewModel> {
    /**
     * The caller must pass the order id as the first injection parameter, since component1 reads
     * position zero.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder) = DonationsViewModel(
        orderId = holder.component1(),
        scope.get<FindOrderById>(),
        scope.get<RequestDonation>(),
        scope.get<GetDonationsPageUrl>()
    )
}
