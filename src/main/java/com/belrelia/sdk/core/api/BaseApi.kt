package com.belrelia.sdk.core.api

import com.belrelia.sdk.core.base.AXSEnvironment
import com.belrelia.sdk.core.networking.AXSApiError
import com.belrelia.sdk.core.networking.AXSRequest
import com.google.gson.Gson
import com.google.gson.stream.JsonReader
import java.io.InputStream
import java.io.InputStreamReader
import java.util.Locale

/**
 * Base class for web services, providing common methods.
 *
 * @param <T> the parameter type (apiDelegate implements [ApiDelegate])
 * @property gson the gson object (from json provide)
 */
abstract class BaseApi<out T : ApiDelegate>(protected val apiDelegate: T, @JvmField val gson: Gson) {

    protected val QUERY_CLIENT_ID = "clientId"
    protected val QUERY_APP_ID = "axsAppId"
    protected val QUERY_LOCALE = "locale"
    protected val QUERY_REGION = "region"
    protected val QUERY_ACCESS_TOKEN = "access_token"

    /**
     * Gets the current environment being used by this api.
     *
     * @return the current environment
     */
    val environment: AXSEnvironment
        get() = apiDelegate.env

    /**
     * Locale.toString() joins parts with underscores, so "en_US" becomes "en-US"; every underscore
     * is replaced, not just the first.
     */
    protected val locale: String
        get() = Locale.getDefault().toString().replace('_', '-')

    @Throws(IllegalAccessException::class, InstantiationException::class)
    protected inline fun <reified T : AXSApiError> parseError(input: String, code: Int): T {
        // Reflection needs a public no-argument constructor on T, otherwise the declared
        // exceptions are thrown.
        val result = T::class.java.newInstance()
        result.parse(input, code)

        return result
    }

    /**
     * The stream is neither closed nor buffered here, so the caller keeps ownership. Gson returns
     * null for an empty document.
     */
    protected inline fun <reified T> parseJson(input: InputStream): T? =
        gson.fromJson(JsonReader(InputStreamReader(input)), T::class.java)

    protected inline fun <reified T> parseJson(input: String): T? =
        gson.fromJson(input, T::class.java)

    protected fun Any.toJson(): String =
        gson.toJson(this)

    /**
     * The host is prefixed with no separator, so it or the endpoint must supply the slash. For
     * example, endpoint "events/%s" with param 42 gives host + "events/42".
     */
    protected fun ApiType.buildUrl(endpoint: String, vararg params: Any): String {
        return apiDelegate.hostResolver.getHost(this, apiDelegate.env) + String.format(endpoint, *params)
    }

    /**
     * Version "v2", endpoint "users/%d" and param 7 give host + "v2/users/7".
     */
    protected fun ApiType.buildVersionUrl(endpoint: String, version: String, vararg params: Any): String {
        return apiDelegate.hostResolver.getHost(this, apiDelegate.env) + version + "/" + String.format(endpoint, *params)
    }

    /**
     * Adds the required parameters to the receiving [AXSRequest]
     * @param <Data>  the data object
     * @param <Error> the error object
     * @return the modified request object
     */
    protected fun <Data, Error> AXSRequest<Data, Error>.addRequiredParameters(): AXSRequest<Data, Error> {
        // Each parameter is filled only when absent, so values the caller set earlier always win.
        if (!query.containsKey(QUERY_ACCESS_TOKEN)) {
            query[QUERY_ACCESS_TOKEN] = apiDelegate.sdkToken
        }
        if (!query.containsKey(QUERY_SITE_ID)) {
            // siteId defaults to "1" unless the request already carries one.
            query[QUERY_SITE_ID] = "1"
        }
        if (!query.containsKey(QUERY_CLIENT_ID)) {
            query[QUERY_CLIENT_ID] = apiDelegate.shortClientId.toString()
        }
        if (!query.containsKey(QUERY_APP_ID)) {
            query[QUERY_APP_ID] = apiDelegate.appId
        }
        if (!query.containsKey(QUERY_LOCALE)) {
            query[QUERY_LOCALE] = locale
        }
        addDefaultContentTypeHeader()
        if (!headers.containsKey(HEADER_ACCEPT_CHARSET)) {
            headers[HEADER_ACCEPT_CHARSET] = "UTF-8"
        }
        // The token depends on the URL, so the url must be final before this runs. Unlike the
        // other headers, a non-null token overwrites an existing value, and a null one leaves the
        // header as it was.
        val protectionToken = apiDelegate.getUrlProtectionToken(url)
        if (protectionToken != null) {
            headers[HEADER_PROTECTION_TOKEN] = protectionToken
        }
        return this
    }

    /**
     * Adds a JSON content type header to the receiving [AXSRequest] unless one is already set
     * @param <Data>  the data object
     * @param <Error> the error object
     * @return the modified request object
     */
    protected fun <Data, Error> AXSRequest<Data, Error>.addDefaultContentTypeHeader(): AXSRequest<Data, Error> {
        if (!headers.containsKey(HEADER_CONTENT_TYPE)) {
            headers[HEADER_CONTENT_TYPE] = "application/json; charset=UTF-8"
        }
        return this
    }

    companion object {

        private const val QUERY_SITE_ID = "siteId"
        private const val HEADER_CONTENT_TYPE = "Content-Type"
        private const val HEADER_ACCEPT_CHARSET = "Accept-Charset"
        private const val HEADER_PROTECTION_TOKEN = "X-D-Token"

        /**
         * Reading this before init throws UninitializedPropertyAccessException.
         */
        lateinit var defaultApiDelegate: ApiDelegate

        /**
         * Initializes the static client with a default api delegate
         *
         * @param apiDelegate the api delegate
         */
        fun init(apiDelegate: ApiDelegate) {
            // A later call replaces the delegate for all following readers.
            defaultApiDelegate = apiDelegate
        }
    }
}
