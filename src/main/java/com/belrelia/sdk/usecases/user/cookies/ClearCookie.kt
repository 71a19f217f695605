/*
 * Asks the cookie provider to clear its cookies, then reports success with an empty Response.
 * Neither the request nor the response carries data.
 */
package com.belrelia.sdk.usecases.user.cookies

import com.belrelia.sdk.repositories.user.cookies.CookieProvider
import com.belrelia.sdk.usecases.base.SyncUseCase

class ClearCookie(
    private val provider: CookieProvider
) : SyncUseCase<ClearCookie.Request, ClearCookie.Response>() {

    class Request
    class Response

    override fun execute(request: Request): Result<Response> {
        provider.clearCookies()
        return Result(Response())
    }
}
