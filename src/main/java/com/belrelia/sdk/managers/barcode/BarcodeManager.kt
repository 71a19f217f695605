/*
 * Groups the QR-generating use cases for mobile ID, user mobile ID, e-tickets and digital seat
 * locators; @JvmField exposes each one to Java as a plain public field.
 */
package com.belrelia.sdk.managers.barcode

import com.belrelia.sdk.usecases.user.flash.GenerateMobileIdUserQR
import com.belrelia.sdk.usecases.user.tickets.etickets.GenerateETicketQR
import com.belrelia.sdk.usecases.user.tickets.mobileid.GenerateDigitalSeatLocatorQR
import com.belrelia.sdk.usecases.user.tickets.mobileid.GenerateMobileIdQR

class BarcodeManager(
    @JvmField val generateMobileIdQR: GenerateMobileIdQR,
    @JvmField val generateMobileIdUserQR: GenerateMobileIdUserQR,
    @JvmField val generateETicketQR: GenerateETicketQR,
    @JvmField val generateDigitalSeatLocatorQR: GenerateDigitalSeatLocatorQR
)
