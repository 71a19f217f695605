/*
 * Declares the SDK's network surface: the core and support-info endpoints plus single-use-token
 * and authentication calls, with the Retrofit instance exposed.
 */
package com.galrotro.android.sdk.network

import com.galrotro.android.contract.CoreGalroTroApi
import com.galrotro.android.support.api.SupportInfoApi
import com.galrotro.api.model.auth.AccessToken
import com.galrotro.api.model.response.AuthResponse
import com.galrotro.api.model.response.SingleUseTokenResponse
import retrofit2.Retrofit
import rx.Single

interface SdkApi : CoreGalroTroApi, SupportInfoApi {
    /**
     * This returns an RxJava 2 Single, while authenticate below returns an RxJava 1 Single
     * imported as rx.Single.
     */
    fun singleUseToken(accessToken: AccessToken): io.reactivex.Single<SingleUseTokenResponse>
    val retrofit: Retrofit
    fun authenticate(
        codeVerifier: String,
        code: String,
    ): Single<AuthResponse>
}
