/*
 * Registers a push token in two steps: first the notifications repository call, then the current
 * identity is posted again with its pushToken replaced. The identity step runs only if the
 * repository call returned data. If it returned no data, the flow stops and its error is wrapped
 * in UseCase.Error.
 */
package com.belrelia.sdk.usecases.notifications

import com.belrelia.sdk.repositories.notifications.NotificationsRepository
import com.belrelia.sdk.usecases.base.AsyncUseCase
import com.belrelia.sdk.usecases.base.UseCase
import com.belrelia.sdk.usecases.identity.GetCurrentIdentity
import com.belrelia.sdk.usecases.identity.PostIdentity

class SetPushNotificationsToken(
    private val getCurrentIdentity: GetCurrentIdentity,
    private val updateIdentity: PostIdentity,
    private val notificationsRepository: NotificationsRepository,
) : AsyncUseCase<SetPushNotificationsToken.Request, SetPushNotificationsToken.Response>() {

    data class Request(
        val pushToken: String,
    )

    class Response

    override suspend fun execute(
        request: Request
    ): Result<Response> {
        // An empty token ends the call at once: no repository or identity call is made, and the
        // result has neither data nor error.
        if (request.pushToken.isEmpty()) {
            return Result(data = null)
        }

        // Send the token to the notifications endpoint first
        val result = notificationsRepository.setPushNotificationsToken(
            pushToken = request.pushToken
        ).executeAsync()

        result.data ?: return Result(
            data = null,
            error = UseCase.Error(result.error)
        )

        // Grab the whole identity and update only the push notifications token
        val retrievedIdentity = getCurrentIdentity(
            request = GetCurrentIdentity.Request()
        ).data!!.identity.copy(
            pushToken = request.pushToken
        )

        // The whole identity is posted back, so every other field keeps the value just read from
        // GetCurrentIdentity.
        val updatedIdentityResult = updateIdentity(
            request = PostIdentity.Request(
                identity = retrievedIdentity
            )
        )

        // Success is judged only by the identity post, and that post's error is passed through
        // unwrapped.
        val newResponse = if (updatedIdentityResult.data != null) {
            SetPushNotificationsToken.Response()
        } else {
            null
        }

        // forward errors (if any)
        return Result(
            data = newResponse,
            updatedIdentityResult.error
        )
    }
}
