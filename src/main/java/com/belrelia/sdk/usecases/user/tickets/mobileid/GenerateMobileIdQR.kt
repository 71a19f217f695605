/*
 * Produces the mobile ID QR bitmap for an order after a chain of checks, each of which returns
 * early with a BarcodeGeneratingException. Only Flash orders pass; the order must then not need a
 * pending COVID agreement and must carry both a member id and a mobile id. The repository's result
 * is mapped, with its data wrapped in a Response and any error wrapped in the exception.
 */
package com.belrelia.sdk.usecases.user.tickets.mobileid

import android.graphics.Bitmap
import com.belrelia.sdk.api.models.barcode.AXSBarcodeError
import com.belrelia.sdk.api.models.barcode.BarcodeGeneratingException
import com.belrelia.sdk.models.AXSOrder
import com.belrelia.sdk.repositories.barcode.BarcodeRepository
import com.belrelia.sdk.usecases.base.SyncUseCase
import com.belrelia.sdk.usecases.base.UseCase
import com.belrelia.sdk.usecases.user.covid.shouldshow.ShouldShowCovidAgreementForOrder

class GenerateMobileIdQR(private val shouldShowCovidAgreementForOrder: ShouldShowCovidAgreementForOrder,
                         private val repository: BarcodeRepository
): SyncUseCase<GenerateMobileIdQR.Request, GenerateMobileIdQR.Response>() {

    data class Request(val order: AXSOrder)

    data class Response(val qrBitmap: Bitmap)


    override fun execute(request: Request): Result<Response> {

        if (request.order.system != AXSOrder.System.Flash) {
            return Result(null, UseCase.Error(BarcodeGeneratingException(AXSBarcodeError.Unknown)))
        }

        /**
         * Relies on the agreement check returning data; a result with null data throws a
         * NullPointerException here.
         */
        val shouldShowCovidAgreement = shouldShowCovidAgreementForOrder(ShouldShowCovidAgreementForOrder.Request(request.order)).data!!.shouldShowAgreement
        if (shouldShowCovidAgreement) {
            return Result(null, UseCase.Error(BarcodeGeneratingException(AXSBarcodeError.MissingCovidAgreement)))
        }

        val contextId = request.order.memberId
        val mobileId = request.order.mobileId
        if (contextId == null || mobileId == null) {
            return Result(null, UseCase.Error(BarcodeGeneratingException(AXSBarcodeError.Unknown)))
        }

        val result =  repository.generateMobileIdQR(contextId, mobileId, request.order.region)


        return Result(result.data?.let { Response(it) }, result.error?.let { UseCase.Error(
            BarcodeGeneratingException(it)
        ) })
    }
}
