/*
 * Declares bitmap generators for ticket QR codes, seat barcodes and mobile-ID QR codes. Only the
 * mobile-ID generator may return null.
 */
package com.belrelia.sdk.repositories.barcode

import android.graphics.Bitmap
import com.belrelia.sdk.models.AXSRegionData

interface BarcodeGenerator {
    fun generateTicketQR(data: String, region: AXSRegionData): Bitmap
    fun generateSeatBarcode(data: String): Bitmap
    fun generateMobileIdQR(memberId: Long, mobileId: Long, region: AXSRegionData): Bitmap?
}
