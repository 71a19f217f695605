/*
 * Marks one inbox notification as read on the repository, for the owner that GetNotificationOwner
 * reports.
 */
package com.belrelia.sdk.usecases.notifications

import com.belrelia.sdk.models.AXSInboxNotification
import com.belrelia.sdk.repositories.notifications.NotificationsRepository
import com.belrelia.sdk.usecases.base.AsyncUseCase
import com.belrelia.sdk.usecases.base.UseCase

class MarkNotificationAsRead(
    private val getNotificationOwner: GetNotificationOwner,
    private val notificationsRepository: NotificationsRepository
) : AsyncUseCase<MarkNotificationAsRead.Request, MarkNotificationAsRead.Response>() {

    data class Request(val notification: AXSInboxNotification)

    class Response

    override suspend fun execute(request: Request): UseCase.Result<Response> {
        // The !! throws if no owner data comes back.
        val (ownerId, isUserAuthorized) = getNotificationOwner.invoke(GetNotificationOwner.Request()).data!!
        val response = notificationsRepository
            .markNotificationAsRead(request.notification, ownerId, isUserAuthorized)
            .executeAsync()
        // Response carries no content. Any data from the repository counts as success, and an
        // error is wrapped as it is.
        return UseCase.Result(
            data = response.data?.let { Response() },
            error = response.error?.let { UseCase.Error(it) }
        )
    }
}
