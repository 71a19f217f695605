/*
 * Asks the repository how many notifications are unread for the current notification owner. The
 * owner's id and authorization flag come from GetNotificationOwner.
 */
package com.belrelia.sdk.usecases.notifications

import com.belrelia.sdk.repositories.notifications.NotificationsRepository
import com.belrelia.sdk.usecases.base.AsyncUseCase
import com.belrelia.sdk.usecases.base.UseCase

class GetUnreadNotificationsCount(
    private val getNotificationOwner: GetNotificationOwner,
    private val notificationsRepository: NotificationsRepository
) : AsyncUseCase<GetUnreadNotificationsCount.Request, GetUnreadNotificationsCount.Response>() {

    class Request

    data class Response(val count: Int)

    override suspend fun execute(request: Request): UseCase.Result<Response> {
        /**
         * The !! throws if GetNotificationOwner returns no data, so that use case must always
         * produce an owner.
         */
        val (ownerId, isUserAuthorized) = getNotificationOwner.invoke(GetNotificationOwner.Request()).data!!
        val response = notificationsRepository.getUnreadNotificationsCount(ownerId, isUserAuthorized).executeAsync()
        /**
         * Data and error are mapped separately. When the repository sets neither, the result
         * carries neither.
         */
        return UseCase.Result(
            data = response.data?.let { Response(it) },
            error = response.error?.let { UseCase.Error(it) }
        )
    }
}
