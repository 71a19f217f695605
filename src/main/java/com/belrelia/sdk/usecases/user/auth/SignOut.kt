/*
 * Signs the user out synchronously by clearing the user cache and then a cookie, then returns an
 * empty Response; the method has no error path.
 */
package com.belrelia.sdk.usecases.user.auth

import com.belrelia.sdk.cache.CacheManager
import com.belrelia.sdk.usecases.base.SyncUseCase
import com.belrelia.sdk.usecases.base.UseCase
import com.belrelia.sdk.usecases.user.cookies.ClearCookie

class SignOut(
  private val cache: CacheManager,
  private val clearCookie: ClearCookie
) : SyncUseCase<SignOut.Request, SignOut.Response>() {

  override fun execute(request: Request): UseCase.Result<Response> {
    cache.clearUserCache(request.clearUserSession)

    clearCookie(ClearCookie.Request())

    return UseCase.Result(Response())
  }

  /**
   * clearUserSession is passed straight to clearUserCache and defaults to false.
   */
  data class Request(val clearUserSession: Boolean = false)

  class Response
}
