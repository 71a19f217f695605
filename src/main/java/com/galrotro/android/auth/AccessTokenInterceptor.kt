/*
 * Every request asks the provider for a token, even one that ends up passed through untouched, so
 * getAccessToken must be cheap and callable from OkHttp's threads.
 */
package com.galrotro.android.auth

import com.galrotro.android.contract.AccessTokenProvider
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Signs each request that has no Authorization header with the current access token.
 */
class AccessTokenInterceptor(private val accessTokenProvider: AccessTokenProvider) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val token = accessTokenProvider.getAccessToken()
        // An Authorization header the caller already set always wins, and a null token sends the
        // request unsigned.
        if (token == null || request.header(AUTHORIZATION) != null) return chain.proceed(request)
        return chain.proceed(request.newBuilder().header(AUTHORIZATION, "Bearer ${token.value.value}").build())
    }

    companion object {
        const val AUTHORIZATION = "Authorization"
    }
}
