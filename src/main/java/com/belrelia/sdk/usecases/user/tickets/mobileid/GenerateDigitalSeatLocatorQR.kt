/*
 * Renders a ticket's flash barcode as a digital seat locator QR bitmap through the barcode
 * repository.
 */
package com.belrelia.sdk.usecases.user.tickets.mobileid

import android.graphics.Bitmap
import com.belrelia.sdk.models.AXSTicket
import com.belrelia.sdk.repositories.barcode.BarcodeRepository
import com.belrelia.sdk.usecases.base.SyncUseCase

class GenerateDigitalSeatLocatorQR(private val repository: BarcodeRepository):
        SyncUseCase<GenerateDigitalSeatLocatorQR.Request, GenerateDigitalSeatLocatorQR.Response>() {

    data class Request(val ticket: AXSTicket)

    data class Response(val qrBitmap: Bitmap)

    override fun execute(request: Request): Result<Response> {
        /**
         * A ticket without a flash barcode returns a Result with null data and no error, and the
         * repository is not called.
         */
        val digitalSeatingId = request.ticket.flashBarcode ?: return Result(null)
        val bitmap = repository.generateDigitalSeatBarcode(digitalSeatingId)
        return Result(Response(bitmap))
    }

}
