package com.belrelia.sdk.usecases.user.flash

import com.belrelia.sdk.usecases.base.SyncUseCase

/*
* Flash account is verified if:
* 1. Current region is not part of supported regions
* or
* 2. There is a linked flash user in current region
* */
class IsFlashAccountVerified(
    private val isFlashSupportedForCurrentRegion: IsFlashSupportedForCurrentRegion,
    private val doesUserHaveFlashAccountInCurrentRegion: DoesUserHaveFlashAccountInCurrentRegion
) : SyncUseCase<IsFlashAccountVerified.Request, IsFlashAccountVerified.Response>() {

    class Request

    data class Response(val isVerified: Boolean)

    override fun execute(request: Request): Result<Response> {
        /**
         * Both lookups must return data; a null here throws instead of producing an error result.
         */
        val isFlashSupported =
            isFlashSupportedForCurrentRegion(IsFlashSupportedForCurrentRegion.Request()).data!!.isSupported
        val hasFlashAccountInCurrentRegion =
            doesUserHaveFlashAccountInCurrentRegion(DoesUserHaveFlashAccountInCurrentRegion.Request()).data!!.hasFlashAccount
        /**
         * An unsupported region counts as verified whatever the accounts; a supported region needs
         * an account in it.
         */
        return Result(Response(!isFlashSupported || hasFlashAccountInCurrentRegion))
    }
}
