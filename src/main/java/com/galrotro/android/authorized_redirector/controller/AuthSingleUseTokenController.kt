package com.galrotro.android.authorized_redirector.controller

import io.reactivex.Single

/**
 * Trades the signed-in user's token for a token that works once.
 */
interface AuthSingleUseTokenController {
    fun singleUseToken(): Single<String>
}
