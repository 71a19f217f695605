/*
 * Decides whether to show the COVID agreement using two flags supplied by the caller.
 */
package com.belrelia.sdk.usecases.user.covid.shouldshow

import com.belrelia.sdk.usecases.base.SyncUseCase

class ShouldShowCovidAgreement :
    SyncUseCase<ShouldShowCovidAgreement.Request, ShouldShowCovidAgreement.Response>() {
    override fun execute(request: Request): Result<Response> {
        // True only when not yet accepted and the region is supported, so accepted=true always
        // gives false.
        val shouldShow = !request.alreadyAccepted && request.supportedForRegion

        return Result(data = Response(shouldShowAgreement = shouldShow))
    }

    data class Request(
        val alreadyAccepted: Boolean,
        val supportedForRegion: Boolean,
    )

    data class Response(val shouldShowAgreement: Boolean)
}
