/*
 * Registers a new account through the auth repository, records a "createAccount" analytics event
 * for it, then passes the repository response to ProcessAuthResponseStatus. Analytics runs only
 * after the repository returns data, and the use case's final result comes from
 * ProcessAuthResponseStatus.
 */
package com.belrelia.sdk.usecases.user.auth

import com.belrelia.sdk.analytics.AnalyticsProvider
import com.belrelia.sdk.api.models.user.auth.AXSAuthResponse
import com.belrelia.sdk.models.AXSLegalData
import com.belrelia.sdk.models.AXSLocation
import com.belrelia.sdk.repositories.user.auth.AuthRepository
import com.belrelia.sdk.usecases.base.AsyncUseCase

/** SignUp user */
class SignUp(
    private val authRepository: AuthRepository,
    private val processAuthResponse: ProcessAuthResponseStatus,
    private val analyticsProvider: AnalyticsProvider
) : AsyncUseCase<SignUp.Request, AXSAuthResponse>() {

    data class Request(
        val firstName: String,
        val lastName: String,
        val email: String,
        val password: String,
        val isMarketingConsentAccepted: Boolean,
        val acceptedLegalData: AXSLegalData,
        val location: AXSLocation?
    )

    override suspend fun execute(request: Request): Result<AXSAuthResponse> {
        val response = authRepository.signUp(
            firstName = request.firstName,
            lastName = request.lastName,
            email = request.email,
            password = request.password,
            isMarketingConsentAccepted = request.isMarketingConsentAccepted,
            acceptedLegalData = request.acceptedLegalData,
            location = request.location
        ).execute()

        /**
         * A null data field is the only failure check here: the repository error is wrapped and
         * returned, so no analytics event is sent and no auth processing happens.
         */
        if (response.data == null) return Result(
            error = Error(response.error)
        )

        /**
         * The event payload is read entirely from the server response rather than from the
         * request, so it reflects what the backend actually stored.
         */
        analyticsProvider.trackEventWithValue("createAccount", mapOf(
            "email" to response.data!!.email,
            "firstName" to response.data!!.firstName,
            "lastName" to response.data!!.lastName,
            "userId" to response.data!!.userId,
            "axsClientId" to response.data!!.axsClientId,
            "codeMessage" to response.data!!.codeMessage
        ))

        /**
         * An empty requirement set and verifyAccount set to true are passed, so any requirements
         * in the final result come from ProcessAuthResponseStatus itself.
         */
        val authRequest = ProcessAuthResponseStatus.Request(response.data!!, requirements = setOf(), verifyAccount = true)
        return processAuthResponse.invoke(authRequest)
    }
}
