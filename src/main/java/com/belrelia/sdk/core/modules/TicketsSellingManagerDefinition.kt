/*
 * Creates a TicketsSellingManager from the seller-fee, listing and retract-listing use cases, each
 * resolved by class from the Koin scope.
 */
package com.belrelia.sdk.core.modules

import com.belrelia.sdk.managers.user.tickets.selling.TicketsSellingManager
import com.belrelia.sdk.usecases.user.tickets.selling.GetSellerFees
import com.belrelia.sdk.usecases.user.tickets.selling.ListTicketsForSale
import com.belrelia.sdk.usecases.user.tickets.selling.RetractListing
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Arguments are passed by position, so keep them in the manager's constructor order.
 */
@Suppress("ObjectPropertyName")
internal val TicketsSellingManagerDefinition: Function2<Scope, ParametersHolder, TicketsSellingManager>
    get() = { scope, _ ->
        TicketsSellingManager(
            scope.get(GetSellerFees::class),
            scope.get(ListTicketsForSale::class),
            scope.get(RetractListing::class)
        )
    }
