/*
 * Holds the e-ticket sharing and digital-conversion use cases. Without @JvmField, Java callers
 * reach them through getters such as getShareETickets().
 */
package com.belrelia.sdk.managers.user.tickets.etickets

import com.belrelia.sdk.usecases.user.tickets.etickets.ShareETickets
import com.belrelia.sdk.usecases.user.tickets.etickets.conversion.CheckConversionStatus
import com.belrelia.sdk.usecases.user.tickets.etickets.conversion.ConvertToDigital

class ETicketsManager internal constructor(
    val shareETickets: ShareETickets,
    val convertTicketsToDigital: ConvertToDigital,
    val checkConversionStatus: CheckConversionStatus
)
