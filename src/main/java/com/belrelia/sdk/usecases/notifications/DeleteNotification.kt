/*
 * Deletes one inbox notification for the current inbox owner. execute resolves the owner id and
 * authorization flag through GetNotificationOwner, passes both with the notification to the
 * repository, awaits the backend call and maps its outcome into a UseCase.Result.
 */
package com.belrelia.sdk.usecases.notifications

import com.belrelia.sdk.models.AXSInboxNotification
import com.belrelia.sdk.repositories.notifications.NotificationsRepository
import com.belrelia.sdk.usecases.base.AsyncUseCase
import com.belrelia.sdk.usecases.base.UseCase

class DeleteNotification(
    private val getNotificationOwner: GetNotificationOwner,
    private val notificationsRepository: NotificationsRepository
) : AsyncUseCase<DeleteNotification.Request, DeleteNotification.Response>() {

    data class Request(
        val notification: AXSInboxNotification
    )

    /**
     * Has no fields; a non-null Response only signals that the backend returned data.
     */
    class Response

    override suspend fun execute(request: Request): UseCase.Result<Response> {
        // The owner lookup must run first because the repository call needs both values, and its
        // data is asserted non-null.
        val (ownerId, isUserAuthorized) = getNotificationOwner.invoke(GetNotificationOwner.Request()).data!!
        val backendCall = notificationsRepository.deleteNotification(request.notification, ownerId, isUserAuthorized)
        val response = backendCall.executeAsync()

        return UseCase.Result(
            data = if (response.data == null) null else Response(),
            error = response.error?.let { UseCase.Error(it) }
        )
    }
}
