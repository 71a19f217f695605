package com.belrelia.sdk.usecases.user.tickets.mobileid

import com.belrelia.sdk.models.AXSOrder
import com.belrelia.sdk.models.AXSTime
import com.belrelia.sdk.usecases.base.SyncUseCase
import com.belrelia.sdk.usecases.user.profile.GetCurrentUserProfile

/**
 * Returns if customer info for current user allows to transfer for order.
 *  If date from response is in the future, the transfer is blocked. Otherwise user can transfer.
 */
class IsTransferAllowedForUser(
    private val getCurrentUserProfile: GetCurrentUserProfile
): SyncUseCase<IsTransferAllowedForUser.Request, IsTransferAllowedForUser.Response>() {

    data class Request(val order: AXSOrder)

    data class Response(val isAllowed: Boolean)

    override fun execute(request: Request): Result<Response> {

        val profileInfo = getCurrentUserProfile(GetCurrentUserProfile.Request()).data

        // without a user profile transfer is not allowed
        val profile = profileInfo?.profile ?: return Result(Response(false))

        // try get customer info for current order contextId
        // if it doesn't exist or doesn't specify limitation, transfer is allowed
        val customerInfo = profile.relatedCustomersInfo?.firstOrNull { it.contextId == request.order.contextId }

        /**
         * Only the first matching customer entry counts. A limit with no date means no limit;
         * otherwise transfer opens once now reaches the limit, so a limit equal to now already
         * allows it.
         */
        val transferAllowed = customerInfo?.transferDisabledUntil?.let {
            it.date == null || AXSTime.now >= it
        } ?: true

        return Result(Response(transferAllowed))
    }
}
