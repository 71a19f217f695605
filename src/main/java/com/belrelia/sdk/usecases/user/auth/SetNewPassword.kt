/*
 * Sets a new password for a user by forwarding the user id, new password and access token to the
 * user repository and waiting for the call to finish.
 */
package com.belrelia.sdk.usecases.user.auth

import com.belrelia.sdk.models.AXSAccessToken
import com.belrelia.sdk.repositories.user.UserRepository
import com.belrelia.sdk.usecases.base.AsyncUseCase
import com.belrelia.sdk.usecases.base.UseCase

class SetNewPassword(
  private val userRepository: UserRepository
) : AsyncUseCase<SetNewPassword.Request, SetNewPassword.Response>() {

  override suspend fun execute(request: Request): UseCase.Result<Response> {
    val response =
      userRepository.setNewPassword(
        request.userId,
        request.newPassword,
        request.token
      ).executeAsync()

    // Any non-null data counts as success and becomes an empty Response, since no content from it
    // is kept; a non-null error is wrapped in UseCase.Error.
    return UseCase.Result(
      response.data?.let { Response() },
      response.error?.let { UseCase.Error(it) }
    )
  }

  data class Request(
    val newPassword: String,
    val userId: String,
    val token: AXSAccessToken
  )

  class Response
}
