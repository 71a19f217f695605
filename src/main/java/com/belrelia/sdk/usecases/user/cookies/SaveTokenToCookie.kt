/*
 * Turns a user profile into a login cookie. The email, name and OAuth tokens go into a
 * TokenCookie, which is serialized to JSON with Gson; its UTF-8 bytes are then encoded by
 * byteEncoder. The same encoded value is stored through the CookieProvider under two cookie names
 * on two domains. If serialization or encoding throws, tryOrNull yields null and execute returns a
 * Result with null data without setting any cookie.
 */
package com.belrelia.sdk.usecases.user.cookies

import com.belrelia.sdk.core.utils.tryOrNull
import com.belrelia.sdk.core.utils.data.base64.ByteEncoder
import com.belrelia.sdk.models.AXSUserProfile
import com.belrelia.sdk.repositories.user.cookies.CookieProvider
import com.belrelia.sdk.usecases.base.SyncUseCase
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

import java.net.HttpCookie
import java.nio.charset.Charset

class SaveTokenToCookie(
    private val cookieProvider: CookieProvider,
    val byteEncoder: ByteEncoder
) : SyncUseCase<SaveTokenToCookie.Request, SaveTokenToCookie.Response>() {

    data class Request(val profile: AXSUserProfile)
    class Response

    override fun execute(request: Request): Result<Response> {
        val profile = request.profile
        val token = profile.token
        // Cookie value is the token cookie serialized to JSON and then encoded
        val encodedCookieValue = TokenCookie(
            axsClientID = 1,
            type = COOKIE_TOKEN_TYPE,
            email = profile.email,
            name = TokenCookie.Name(
                firstName = profile.firstName,
                lastName = profile.lastName
            ),
            oauth = TokenCookie.OAuth(
                accessToken = token.accessToken,
                refreshToken = token.refreshToken
            )
        ).let { cookie ->
            tryOrNull {
                // Gson uses the SerializedName keys for the nested name and oauth objects, such as
                // access_token and first. Outer fields keep their Kotlin names, such as
                // axsClientID.
                val cookieString = Gson().toJson(cookie)
                byteEncoder.encodeToString(cookieString.toByteArray(Charset.forName("UTF-8")))
            }
        } ?: return Result(null)

        // Both cookies share one value and the path "/". Only the name and domain differ:
        // axsid_user on .ticketing.example, and qa1_axsid_user on .ticketing-qa.example.
        val cookies = listOf(
            HttpCookie(COOKIE_USER, encodedCookieValue)
                .apply {
                    domain = COOKIE_DOMAIN
                    path = COOKIE_PATH
                },
            HttpCookie(COOKIE_USER_QA, encodedCookieValue)
                .apply {
                    domain = COOKIE_DOMAIN_QA
                    path = COOKIE_PATH
                }
        )

        // Each cookie is passed under its own domain, so the provider receives two separate
        // entries.
        cookies.forEach { cookie ->
            cookieProvider.setCookie(cookie.domain, cookie.toCookieString())
        }

        return Result(Response())
    }

    /**
     * Produces, for example, "axsid_user=<value>; Domain=.ticketing.example; Path=/". No other
     * cookie attributes are written.
     */
    private fun HttpCookie.toCookieString(): String = "$name=$value; Domain=$domain; Path=$path"

    /**
     * JSON payload shape. When execute builds it, axsClientID is always 1 and type is always
     * "axsid".
     */
    data class TokenCookie(
        val axsClientID: Int?,
        val type: String?,
        val email: String?,
        val name: Name,
        val oauth: OAuth
    ) {
        data class OAuth(
            @SerializedName("access_token")
            var accessToken: String?,
            @SerializedName("refresh_token")
            var refreshToken: String?
        )

        data class Name(
            @SerializedName("first")
            var firstName: String?,
            @SerializedName("last")
            var lastName: String?
        )

    }

    companion object {
        private const val COOKIE_DOMAIN = ".ticketing.example"
        private const val COOKIE_DOMAIN_QA = ".ticketing-qa.example"
        private const val COOKIE_PATH = "/"
        private const val COOKIE_TOKEN_TYPE = "axsid"
        private const val COOKIE_USER = "axsid_user"
        /**
         * Evaluates to "qa1_axsid_user".
         */
        private const val COOKIE_USER_QA = "qa1_" + COOKIE_USER
    }
}
