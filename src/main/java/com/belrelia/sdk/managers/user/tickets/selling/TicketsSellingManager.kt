/*
 * Groups three ticket-selling use cases into one holder whose properties callers invoke directly,
 * with no logic of its own.
 */
package com.belrelia.sdk.managers.user.tickets.selling

import com.belrelia.sdk.usecases.user.tickets.selling.GetSellerFees
import com.belrelia.sdk.usecases.user.tickets.selling.ListTicketsForSale
import com.belrelia.sdk.usecases.user.tickets.selling.RetractListing

class TicketsSellingManager(
    val getSellerFees: GetSellerFees,
    val listTicketsForSale: ListTicketsForSale,
    val retractListing: RetractListing
)
