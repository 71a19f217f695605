/*
 * Base for API classes whose requests need a user access token. addAuthorization puts the token in
 * the query, records it as the last used token and installs an OkHttp client. That client's
 * TokenAuthenticator refreshes the token once when the server answers with an authentication
 * challenge. The refresh runs through updateToken, which reads the profile, exchanges the refresh
 * token and stores the new token back. OTP cookies from the delegate or a caller become request
 * headers.
 */
package com.belrelia.sdk.repositories.impl.token

import com.belrelia.sdk.api.models.token.AXSAuthorizationApiError
import com.belrelia.sdk.core.api.BaseApi
import com.belrelia.sdk.core.api.with
import com.belrelia.sdk.core.networking.AXSRequest
import com.belrelia.sdk.core.networking.AXSResponse
import com.belrelia.sdk.models.AXSAccessToken
import com.belrelia.sdk.repositories.impl.AxsApiDelegate
import com.belrelia.sdk.usecases.user.auth.ObtainNewAccessToken
import com.belrelia.sdk.usecases.user.profile.GetCurrentUserProfile
import com.belrelia.sdk.usecases.user.profile.StoreUserProfile
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import okhttp3.Authenticator
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

abstract class AuthorizedApi(
    apiDelegate: AxsApiDelegate,
    gson: Gson
) : BaseApi<AxsApiDelegate>(apiDelegate, gson) {

    companion object {
        /**
         * Compared with callChainSize, so only a first failed response, one with no prior
         * responses, triggers a refresh.
         */
        private const val MAX_AUTH_ATTEMPTS = 1
        private const val HEADER_OTP_AUTH = "ost"
        private const val HEADER_OTP_PROTECTED_ACTION = "osst"
    }

    protected fun <Data, Error : AXSAuthorizationApiError> AXSRequest<Data, Error>.addAuthorization(
        userAccessToken: AXSAccessToken? = null
    ) = apply {
        // Evaluated on each call, so with no explicit token the authenticator reads whatever token
        // the delegate holds at that moment.
        val tokenProvider: () -> AXSAccessToken? = { userAccessToken ?: apiDelegate.userAccessToken }
        client = buildAuthHttpClient(tokenProvider)
        tokenProvider()?.let { agsToken ->
            query[QUERY_ACCESS_TOKEN] = agsToken.accessToken
            apiDelegate.cacheManager.lastUsedToken = agsToken
        } ?: run {
            // Without authorization information
            val authError = errorReader("", 0)
            response = AXSResponse(null, authError?.with {
                unauthorized = true
            }, 0)
        }
        addOtpAuthAuthorization()
    }

    protected fun <Data, Error : AXSAuthorizationApiError> AXSRequest<Data, Error>.protectWithOtp(
        otpCookie: String?
    ) = apply {
        otpCookie?.let {
            headers[HEADER_OTP_PROTECTED_ACTION] = it
        }
    }

    /**
     * A missing or blank cookie adds no header.
     */
    protected fun <Data, Error> AXSRequest<Data, Error>.addOtpAuthAuthorization() = apply {
        apiDelegate.otpCookie
            ?.takeIf(String::isNotBlank)
            ?.let {
                headers[HEADER_OTP_AUTH] = it
            }
    }

    // Obtains a new access token and stores it in the user profile; signs out on a server error
    private fun updateToken(oldToken: AXSAccessToken): AXSAccessToken? {
        // Blocks the calling thread until the profile read, token refresh and profile store
        // finish; inside the authenticator this is the OkHttp call thread.
        return runBlocking {
            val profile = apiDelegate.getCurrentUserProfile(GetCurrentUserProfile.Request())
                .data?.profile
            val tokenResponse = apiDelegate.obtainNewAccessToken(
                ObtainNewAccessToken.Request(oldToken.refreshToken)
            )
            val newToken = tokenResponse.data?.token?.also {
                apiDelegate.cacheManager.lastUsedToken = it
            }
            // The profile is rewritten only when both it and the new token exist. Otherwise a
            // positive error code from the refresh signs the user out, and a zero or absent code
            // leaves the session alone.
            if (newToken != null && profile != null) {
                apiDelegate.storeUserProfile(
                    StoreUserProfile.Request(
                        profile.copy(token = newToken)
                    )
                )
            } else {
                tokenResponse.error?.code?.let { code ->
                    if (code > 0)
                        apiDelegate.signOut()
                }
            }
            newToken
        }
    }

    private fun buildAuthHttpClient(tokenProvider: () -> AXSAccessToken?): OkHttpClient {
        return AXSRequest.getClient {
            it.authenticator(TokenAuthenticator(tokenProvider))
            configureClient(it)
        }
    }

    /**
     * Counts this response plus each earlier one linked by priorResponse, e.g. 1 for a first
     * answer and 2 after one retry.
     */
    private val Response.callChainSize: Int
        get() {
            var result = 0
            var res: Response? = this
            do {
                result++
                res = res?.priorResponse
            } while (res != null)
            return result
        }

    /**
     * Called after the authenticator is set, so an override can add to the auth client's builder.
     */
    protected open fun configureClient(builder: OkHttpClient.Builder): OkHttpClient.Builder = builder

    // Refreshes the access token once when the server answers with an authentication challenge
    inner class TokenAuthenticator(private val tokenProvider: () -> AXSAccessToken?) : Authenticator {

        override fun authenticate(route: Route?, response: Response): Request? {
            // For a first challenge the size is 1, which is within the limit, so a refresh is
            // tried. If the retried request is challenged again, the size is 2 and null makes
            // OkHttp return that response. Null also results when there is no token or the refresh
            // fails.
            return if (response.callChainSize <= MAX_AUTH_ATTEMPTS) {
                tokenProvider()?.let { token ->
                    updateToken(token)?.let { newToken ->

                        val newUrl = response.request.url
                            .newBuilder()
                            .setQueryParameter("access_token", newToken.accessToken)
                            .build()
                        response.request
                            .newBuilder()
                            .url(newUrl)
                            .build()
                    }
                }
            } else null
        }
    }
}
