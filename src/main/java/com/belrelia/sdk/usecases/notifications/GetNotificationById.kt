/*
 * Fetches a single inbox notification by id for the current owner. execute resolves the owner id
 * and authorization flag, forwards them with the id to the repository, awaits the backend call and
 * wraps the returned notification in Response.
 */
package com.belrelia.sdk.usecases.notifications

import com.belrelia.sdk.models.AXSInboxNotification
import com.belrelia.sdk.repositories.notifications.NotificationsRepository
import com.belrelia.sdk.usecases.base.AsyncUseCase
import com.belrelia.sdk.usecases.base.UseCase

class GetNotificationById(
    private val getNotificationOwner: GetNotificationOwner,
    private val notificationsRepository: NotificationsRepository
) : AsyncUseCase<GetNotificationById.Request, GetNotificationById.Response>() {

    data class Request(
        val notificationId: String
    )

    data class Response(
        val notification: AXSInboxNotification
    )

    override suspend fun execute(request: Request): UseCase.Result<Response> {
        /**
         * Destructures the owner id and authorization flag, and expects the lookup to return data,
         * since there is no fallback.
         */
        val (ownerId, isUserAuthorized) = getNotificationOwner.invoke(GetNotificationOwner.Request()).data!!
        val backendCall = notificationsRepository.getNotificationById(request.notificationId, ownerId, isUserAuthorized)
        val response = backendCall.executeAsync()

        return UseCase.Result(
            data = response.data?.let { Response(it) },
            error = response.error?.let { UseCase.Error(it) }
        )
    }
}
