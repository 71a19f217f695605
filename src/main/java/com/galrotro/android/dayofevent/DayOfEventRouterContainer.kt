package com.galrotro.android.dayofevent

import com.galrotro.android.dayofevent.ticketsale.TicketSaleRouter
import com.galrotro.android.dayofevent.transfer.TransferRouter
import com.galrotro.android.dayofevent.transfer.accept.TransferAcceptRouter

/**
 * The host's routers, handed to the navigator as one.
 */
class DayOfEventRouterContainer(
    val dayOfEventRouter: DayOfEventRouter,
    val transferRouter: TransferRouter,
    val transferAcceptRouter: TransferAcceptRouter,
    val saleRouter: TicketSaleRouter,
)
