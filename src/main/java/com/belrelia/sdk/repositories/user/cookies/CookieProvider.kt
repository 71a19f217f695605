/*
 * Contract for setting a cookie under a key and clearing cookies.
 */
package com.belrelia.sdk.repositories.user.cookies

interface CookieProvider {

    fun setCookie(key: String, value: String)

    fun clearCookies()

}
