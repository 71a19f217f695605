/*
 * Builds a QR bitmap for one ticket of an order, after checking whether the order still needs a
 * COVID agreement. If it does, the result is a MissingCovidAgreement barcode error and the barcode
 * repository is never called. Otherwise the repository generates the QR for the order's region,
 * and any error it returns is wrapped in a BarcodeGeneratingException.
 */
package com.belrelia.sdk.usecases.user.tickets.etickets

import android.graphics.Bitmap
import com.belrelia.sdk.api.models.barcode.AXSBarcodeError
import com.belrelia.sdk.api.models.barcode.BarcodeGeneratingException
import com.belrelia.sdk.models.AXSOrder
import com.belrelia.sdk.models.AXSTicket
import com.belrelia.sdk.repositories.barcode.BarcodeRepository
import com.belrelia.sdk.usecases.base.SyncUseCase
import com.belrelia.sdk.usecases.user.covid.shouldshow.ShouldShowCovidAgreementForOrder

class GenerateETicketQR(
    private val shouldShowCovidAgreementForOrder: ShouldShowCovidAgreementForOrder,
    private val repository: BarcodeRepository
) : SyncUseCase<GenerateETicketQR.Request, GenerateETicketQR.Response>() {

    override fun execute(request: Request): Result<Response> {
        // Requires the agreement check to return data, because the !! throws if it is null.
        val shouldShowAgreement = shouldShowCovidAgreementForOrder(
            ShouldShowCovidAgreementForOrder.Request(request.order)
        ).data!!.shouldShowAgreement

        if (shouldShowAgreement) {
            return Result(
                null,
                Error(BarcodeGeneratingException(AXSBarcodeError.MissingCovidAgreement))
            )
        }

        // Inside this block, data and error refer to the repository result.
        return with(repository.generateETicketQR(request.ticket, request.order.region)) {
            Result(
                data?.let { Response(it) },
                error?.let { Error(BarcodeGeneratingException(it)) })
        }
    }

    data class Request(
        val ticket: AXSTicket,
        val order: AXSOrder
    )

    data class Response(
        val qrBitmap: Bitmap
    )
}
