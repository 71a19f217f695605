/*
 * Holds the mobile ID transfer, recall and QR generation use cases for tickets, which only this
 * module can build.
 */
package com.belrelia.sdk.managers.user.tickets.mobileid

import com.belrelia.sdk.usecases.user.tickets.mobileid.GenerateDigitalSeatLocatorQR
import com.belrelia.sdk.usecases.user.tickets.mobileid.GenerateMobileIdQR
import com.belrelia.sdk.usecases.user.tickets.mobileid.RecallMobileIdTickets
import com.belrelia.sdk.usecases.user.tickets.mobileid.TransferMobileIdTickets

class MobileIdManager internal constructor(
    val transferMobileIdTickets: TransferMobileIdTickets,
    val recallMobileIdTickets: RecallMobileIdTickets,
    val generateMobileIdQR: GenerateMobileIdQR,
    val generateDigitalSeatLocatorQR: GenerateDigitalSeatLocatorQR
)
