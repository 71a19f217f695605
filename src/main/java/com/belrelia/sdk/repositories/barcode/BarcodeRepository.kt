/*
 * Declares barcode operations that return bitmaps. Ticket and mobile-ID QR codes come wrapped in
 * AXSResult with an AXSBarcodeError on failure, while the seat barcode returns a plain Bitmap.
 */
package com.belrelia.sdk.repositories.barcode

import android.graphics.Bitmap
import com.belrelia.sdk.api.models.barcode.AXSBarcodeError
import com.belrelia.sdk.models.AXSRegionData
import com.belrelia.sdk.models.AXSResult
import com.belrelia.sdk.models.AXSTicket

interface BarcodeRepository {
    fun generateETicketQR(ticket: AXSTicket, region: AXSRegionData): AXSResult<Bitmap, AXSBarcodeError>
    fun generateDigitalSeatBarcode(flashBarcode: String): Bitmap
    fun generateMobileIdQR(memberId: Long, mobileId: Long, region: AXSRegionData): AXSResult<Bitmap, AXSBarcodeError>
}
