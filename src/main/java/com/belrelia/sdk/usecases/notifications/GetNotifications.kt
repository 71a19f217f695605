/*
 * Loads one page of inbox notifications for the current owner. execute resolves the owner id and
 * authorization flag, passes them with page and rows to the repository, awaits the backend call
 * and wraps the returned list in Response.
 */
package com.belrelia.sdk.usecases.notifications

import com.belrelia.sdk.models.AXSInboxNotification
import com.belrelia.sdk.repositories.notifications.NotificationsRepository
import com.belrelia.sdk.usecases.base.AsyncUseCase
import com.belrelia.sdk.usecases.base.UseCase

class GetNotifications(
    private val getNotificationOwner: GetNotificationOwner,
    private val notificationsRepository: NotificationsRepository
) : AsyncUseCase<GetNotifications.Request, GetNotifications.Response>() {

    /**
     * page and rows go to the repository unchanged, with no range check here.
     */
    data class Request(
        val page: Int,
        val rows: Int
    )

    data class Response(
        val notifications: List<AXSInboxNotification>
    )

    override suspend fun execute(request: Request): UseCase.Result<Response> {
        val (ownerId, isUserAuthorized) = getNotificationOwner.invoke(GetNotificationOwner.Request()).data!!
        val backendCall = notificationsRepository.getNotifications(request.page, request.rows, ownerId, isUserAuthorized)
        val response = backendCall.executeAsync()

        return UseCase.Result(
            data = response.data?.let { Response(it) },
            error = response.error?.let { UseCase.Error(it) }
        )
    }
}
