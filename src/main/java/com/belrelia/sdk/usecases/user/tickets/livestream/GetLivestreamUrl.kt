/*
 * Builds an order's livestream link by adding the current user's access token and a content id as
 * query parameters to the event's livestream URL. The content id joins the id from
 * GetEventConfigId with the order's region id.
 */
package com.belrelia.sdk.usecases.user.tickets.livestream

import android.net.Uri
import com.belrelia.sdk.models.AXSOrder
import com.belrelia.sdk.usecases.base.SyncUseCase
import com.belrelia.sdk.usecases.user.profile.GetCurrentUserProfile

/**
 * Returns livestream url with auth token and content id query parameters for order's livestream url or null
 */
class GetLivestreamUrl(private val getCurrentUserProfile: GetCurrentUserProfile,
                       private val getEventConfigId: GetEventConfigId): SyncUseCase<GetLivestreamUrl.Request, GetLivestreamUrl.Response>() {

    data class Request(val order: AXSOrder)

    data class Response(val url: Uri)

    override fun execute(request: Request): Result<Response> {
        /**
         * Without a livestream URL on the event, data is null and no lookups run.
         */
        return request.order.event.livestreamUrl?.let {

            val accessToken = getCurrentUserProfile(GetCurrentUserProfile.Request()).data?.profile?.token?.accessToken
            val eventConfig = getEventConfigId(
                GetEventConfigId.Request(request.order)
            )
            val regionId = request.order.region.regionId
            val uri = Uri.parse(it).buildUpon()
                .appendQueryParameter("token", accessToken)
                .appendQueryParameter("contentId", "${eventConfig.data?.eventConfigId}-${regionId}" )
                .build()

            Result(Response(uri))
        } ?: Result(null)
    }
}
