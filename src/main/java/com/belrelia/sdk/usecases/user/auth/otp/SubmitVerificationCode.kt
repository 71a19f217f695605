/*
 * Submits a one-time code to the auth repository, caches the returned cookie for auth-action
 * codes, and converts any returned OAuth value into an access token through ParseOAuth. The
 * caching happens inside execute, before the result is built.
 */
package com.belrelia.sdk.usecases.user.auth.otp

import com.belrelia.sdk.cache.CacheManager
import com.belrelia.sdk.models.AXSAccessToken
import com.belrelia.sdk.models.AXSOtpType
import com.belrelia.sdk.repositories.user.auth.AuthRepository
import com.belrelia.sdk.usecases.base.AsyncUseCase
import com.belrelia.sdk.usecases.base.UseCase
import com.belrelia.sdk.usecases.user.auth.ParseOAuth

class SubmitVerificationCode(
    private val authRepository: AuthRepository,
    private val parseOAuth: ParseOAuth,
    private val cacheManager: CacheManager
) : AsyncUseCase<SubmitVerificationCode.Request, SubmitVerificationCode.Response>() {

    data class Request(
        val code: String,
        val type: AXSOtpType,
        val token: AXSAccessToken?,
        val loginHash: String?,
        val mfaToken: String?
    )

    data class Response(
        val cookie: String,
        val token: AXSAccessToken?
    )

    override suspend fun execute(request: Request): UseCase.Result<Response> =
        authRepository.submitOtpVerificationCode(
            request.code,
            request.type,
            request.mfaToken,
            request.loginHash,
            request.token
        ).executeAsync().let {
            /**
             * The cookie is read once and used for both the cache write and the Response.
             */
            val cookie = it.data?.cookie
            // Only the auth action cookie is kept in the cache
            cookie
                ?.takeIf { request.type == AXSOtpType.AuthAction }
                ?.let { authCookie -> cacheManager.authOtpCookie = (authCookie) }
            /**
             * If parsing fails or returns nothing, token stays null and the call itself does not
             * fail.
             */
            val token = it.data?.oauth?.let { oAuthToken ->
                parseOAuth.invoke(ParseOAuth.Request(oAuthToken))?.data?.token
            }
            /**
             * Without a cookie the Response is null even if a token was parsed, so that token is
             * discarded.
             */
            UseCase.Result(
                cookie?.let { c -> Response(c, token) },
                it.error?.let { error -> UseCase.Error(error) }
            )
        }
}
