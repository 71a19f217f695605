/*
 * Builds TicketsRefundManager from eleven Koin-resolved use cases. They cover requesting refunds
 * and donations, the donations page URL, availability and deadline checks, order status, whether
 * an order is allowed for operations, whether it is fully refunded or still has unrefunded
 * tickets, and the most important refund. sdkIntegration registers the manager as a single, so
 * these lookups run once.
 */
package com.belrelia.sdk.core.modules

import com.belrelia.sdk.managers.user.tickets.refund.TicketsRefundManager
import com.belrelia.sdk.usecases.user.tickets.IsOrderAllowedForOperations
import com.belrelia.sdk.usecases.user.tickets.refund.DoesOrderHaveNotRefundedTickets
import com.belrelia.sdk.usecases.user.tickets.refund.GetDonationsPageUrl
import com.belrelia.sdk.usecases.user.tickets.refund.GetMostImportantRefund
import com.belrelia.sdk.usecases.user.tickets.refund.GetOrderStatus
import com.belrelia.sdk.usecases.user.tickets.refund.IsDonateAvailable
import com.belrelia.sdk.usecases.user.tickets.refund.IsOrderCompletelyRefunded
import com.belrelia.sdk.usecases.user.tickets.refund.IsRefundAvailable
import com.belrelia.sdk.usecases.user.tickets.refund.IsRefundDeadlineSupported
import com.belrelia.sdk.usecases.user.tickets.refund.RequestDonation
import com.belrelia.sdk.usecases.user.tickets.refund.RequestRefund
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object TicketsRefundManagerFactory : Function2<Scope, ParametersHolder, TicketsRefundManager> {
    /**
     * With eleven positional arguments, this order must match TicketsRefundManager's constructor;
     * IsOrderAllowedForOperations, the only use case from the shared tickets package, is seventh.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = TicketsRefundManager(
        scope.get<RequestRefund>(),
        scope.get<RequestDonation>(),
        scope.get<GetDonationsPageUrl>(),
        scope.get<IsRefundDeadlineSupported>(),
        scope.get<IsRefundAvailable>(),
        scope.get<IsDonateAvailable>(),
        scope.get<IsOrderAllowedForOperations>(),
        scope.get<GetOrderStatus>(),
        scope.get<IsOrderCompletelyRefunded>(),
        scope.get<DoesOrderHaveNotRefundedTickets>(),
        scope.get<GetMostImportantRefund>()
    )
}
