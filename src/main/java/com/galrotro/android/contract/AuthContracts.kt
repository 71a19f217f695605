/*
 * AuthController offers one-shot Single reads and Observable update streams of the user and token,
 * with an empty Option standing for signed out. AuthLogoutController logs out and takes whether to
 * call the network.
 */
package com.galrotro.android.contract

import arrow.core.Option
import com.galrotro.api.model.AuthUser
import com.galrotro.api.model.auth.AccessToken
import io.reactivex.Observable
import io.reactivex.Single

/**
 * The signed-in user and token, and their changes.
 */
interface AuthController : AccessTokenProvider {
    fun setAuthCredentials(accessToken: AccessToken?, authUser: AuthUser?)
    fun setUpdatedUser(authUser: AuthUser?)
    fun accessToken(): Single<Option<AccessToken>>
    fun accessTokenUpdates(): Observable<Option<AccessToken>>
    fun authUser(): Single<Option<AuthUser>>
    fun authUserUpdates(): Observable<Option<AuthUser>>
    fun sgUserId(): Single<Option<Int>>
    fun isLoggedIn(): Boolean
    /**
     * Unlike authUser, this yields a plain AuthUser rather than an Option.
     */
    fun untilLoggedIn(): Single<AuthUser>
    fun authExpiration(): Observable<Unit>
    fun notifyAuthExpiration()
}

interface AuthLogoutController {
    fun logOut(shouldCallNetwork: Boolean)
}
