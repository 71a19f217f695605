/*
 * Adapts BarcodeGenerator to the repository contract. It wraps bitmaps in AXSResult and maps a
 * missing barcode or a null generator result to AXSBarcodeError.Unknown. Seat barcodes pass
 * through unwrapped.
 */
package com.belrelia.sdk.repositories.impl.barcode

import android.graphics.Bitmap
import com.belrelia.sdk.api.models.barcode.AXSBarcodeError
import com.belrelia.sdk.models.AXSRegionData
import com.belrelia.sdk.models.AXSResult
import com.belrelia.sdk.models.AXSTicket
import com.belrelia.sdk.repositories.barcode.BarcodeGenerator
import com.belrelia.sdk.repositories.barcode.BarcodeRepository

internal class BarcodeRepositoryImpl(
    private val barcodeGenerator: BarcodeGenerator
) : BarcodeRepository {

    override fun generateETicketQR(ticket: AXSTicket, region: AXSRegionData): AXSResult<Bitmap, AXSBarcodeError> {
        // A ticket with a null barcode yields the Unknown error without calling the generator;
        // otherwise the generated bitmap is passed positionally to AXSResult's constructor.
        return ticket.barcode?.let { barcode ->
            barcodeGenerator.generateTicketQR(barcode, region)?.let(::AXSResult)
        } ?: AXSResult(error = AXSBarcodeError.Unknown)
    }


    override fun generateDigitalSeatBarcode(flashBarcode: String) =
        barcodeGenerator.generateSeatBarcode(flashBarcode)

    override fun generateMobileIdQR(memberId: Long, mobileId: Long, region: AXSRegionData): AXSResult<Bitmap, AXSBarcodeError> {
        // With BarcodeGeneratorImpl, null here means the mobile-ID text was null or blank.
        val generatedQR = barcodeGenerator.generateMobileIdQR(memberId, mobileId, region)
        return if (generatedQR != null) {
            AXSResult(data = generatedQR)
        } else {
            AXSResult(error = AXSBarcodeError.Unknown)
        }
    }
}
