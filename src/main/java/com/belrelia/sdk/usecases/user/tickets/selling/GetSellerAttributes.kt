/*
 * Builds the seller identity for an order: the current user's profile id, plus a member id and
 * mobile id pair. The pair comes from the order itself for Flash-system orders and from the
 * default Flash user for all others. A null Result is returned when there is no profile or when
 * either id of the pair is null.
 */
package com.belrelia.sdk.usecases.user.tickets.selling

import com.belrelia.sdk.models.AXSOrder
import com.belrelia.sdk.usecases.base.SyncUseCase
import com.belrelia.sdk.usecases.user.flash.GetDefaultFlashUser
import com.belrelia.sdk.usecases.user.profile.GetCurrentUserProfile

class GetSellerAttributes(
    private val getCurrentUserProfile: GetCurrentUserProfile,
    private val getDefaultFlashUser: GetDefaultFlashUser
) : SyncUseCase<GetSellerAttributes.Request, GetSellerAttributes.Response>() {

    override fun execute(request: Request): Result<Response> {
        val userProfile = getCurrentUserProfile(GetCurrentUserProfile.Request()).data?.profile

        if (userProfile != null) {
            val userId = userProfile.id
            val flash: Pair<Long?, Long?>

            // Flash orders carry their own ids; other orders fall back to the default Flash user
            if (request.order.system == AXSOrder.System.Flash) {
                flash = request.order.memberId to request.order.mobileId
            } else {
                // The default Flash user is looked up only for non-Flash orders, and a failed
                // lookup leaves both ids null.
                val defaultFlashUser = getDefaultFlashUser(GetDefaultFlashUser.Request()).data?.user
                flash = defaultFlashUser?.memberId to defaultFlashUser?.mobileId
            }

            // Both ids must be present; a Flash order with a memberId but no mobileId gives a null
            // Result, not a partial Response.
            if (flash.first != null && flash.second != null)
                return Result(Response(userId, flash.first!!, flash.second!!))
        }

        return Result(null)
    }

    data class Request(val order: AXSOrder)

    data class Response(val userId: String, val memberId: Long, val mobileId: Long)
}
