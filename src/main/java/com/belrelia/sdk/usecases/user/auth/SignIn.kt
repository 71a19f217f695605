/*
 * Signs a user in with email and password through the auth repository. On failure it returns the
 * error; on success it records an analytics event and returns whatever ProcessAuthResponseStatus
 * yields for the auth response.
 */
package com.belrelia.sdk.usecases.user.auth

import com.belrelia.sdk.analytics.AnalyticsProvider
import com.belrelia.sdk.analytics.errors.AXSErrorTracker
import com.belrelia.sdk.api.models.user.auth.AXSAuthResponse
import com.belrelia.sdk.repositories.user.auth.AuthRepository
import com.belrelia.sdk.usecases.base.AsyncUseCase
import com.belrelia.sdk.usecases.base.UseCase

class SignIn(
  private val authRepository: AuthRepository,
  private val processAuthResponse: ProcessAuthResponseStatus,
  private val errorTracker: AXSErrorTracker,
  private val analyticsProvider: AnalyticsProvider
) : AsyncUseCase<SignIn.Request, AXSAuthResponse>() {

  override suspend fun execute(request: Request): UseCase.Result<AXSAuthResponse> {
    with(request) {
      val response = authRepository.signIn(email, password).executeAsync()
      // Success depends only on data being present, so a response that carries both data and an
      // error still takes the success branch.
      if (null == response.data) {
        // Errors other than 400 are reported to the error tracker
        if (response.responseCode != 400) {
          response.error?.let {
            errorTracker.trackError(it, "response code: ${response.responseCode}")
          }
        }
        // response.error is passed even when it is null, so the failure result does not rely on an
        // error being present.
        val authError = UseCase.Error(response.error)
        return UseCase.Result(null, authError)
      } else {
        val data = response.data!!
        // When validations is absent, deviceVerified goes into the event as a null value instead
        // of being left out.
        val event = mapOf(
          "userId" to data.userId,
          "axsClientId" to data.axsClientId,
          "lastLogin" to data.lastLogin,
          "emailVerified" to data.emailVerified,
          "stalePassword" to data.stalePassword,
          "deviceVerified" to data.validations?.deviceVerified
        )
        analyticsProvider.trackEventWithValue("signIn", event)
        return processAuthResponse(ProcessAuthResponseStatus.Request(response.data!!, emptySet(), true))
      }
    }
  }

  data class Request(
    val email: String,
    val password: String
  )
}
