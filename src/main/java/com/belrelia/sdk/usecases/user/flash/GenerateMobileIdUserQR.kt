/*
 * Produces a mobile ID QR bitmap for a flash user, taking the given user or else the profile's
 * default one. It checks ShouldShowCovidAgreementForUser first and refuses while the agreement is
 * pending. Each failure returns a Result whose error wraps a BarcodeGeneratingException.
 */
package com.belrelia.sdk.usecases.user.flash

import android.graphics.Bitmap

import com.belrelia.sdk.api.models.barcode.AXSBarcodeError
import com.belrelia.sdk.api.models.barcode.BarcodeGeneratingException
import com.belrelia.sdk.models.AXSFlashUser
import com.belrelia.sdk.repositories.barcode.BarcodeRepository
import com.belrelia.sdk.usecases.base.SyncUseCase
import com.belrelia.sdk.usecases.base.UseCase
import com.belrelia.sdk.usecases.user.covid.shouldshow.ShouldShowCovidAgreementForUser

class GenerateMobileIdUserQR(
    private val shouldShowCovidAgreementForUser: ShouldShowCovidAgreementForUser,
    private val getDefaultFlashUser: GetDefaultFlashUser,
    private val repository: BarcodeRepository
) : SyncUseCase<GenerateMobileIdUserQR.Request, GenerateMobileIdUserQR.Response>() {

    override fun execute(request: Request): Result<Response> {
        // An explicit user wins; without one, the default flash user is looked up and may still be
        // null.
        val user = request.user ?: getDefaultFlashUser(GetDefaultFlashUser.Request()).data?.user

        if (user != null) {
            val shouldShowCovidAgreement = shouldShowCovidAgreementForUser(
                ShouldShowCovidAgreementForUser.Request(user)
            ).data!!.shouldShowAgreement
            // A pending agreement blocks generation with MissingCovidAgreement before the
            // repository is called.
            if (shouldShowCovidAgreement) {
                return Result(data = null, error = Error(BarcodeGeneratingException(AXSBarcodeError.MissingCovidAgreement)))
            }

            val result = repository.generateMobileIdQR(user.memberId, user.mobileId, user.region)

            // Repository data and error are mapped independently, so either, both or neither may
            // be set.
            return Result(
                data = result.data?.let { Response(it) },
                error = result.error?.let { Error(BarcodeGeneratingException(it)) }
            )
        }

        // Having no user at all ends in the Unknown barcode error.
        return Result(data = null, error = Error(BarcodeGeneratingException(AXSBarcodeError.Unknown)))
    }

    data class Request(
        val user: AXSFlashUser? = null
    )
    data class Response(val qrBitmap: Bitmap)
}
