/*
 * Builds an authorized GET request for one user's order history on the v3.1 user API, asking for
 * page 1 with up to 999 rows and includeTickets set to outbox. The HTTP client turns off connect,
 * write and read timeouts, so only the overall call timeout limits the request. getOrderHistory
 * fills a query map, adds the optional status and end-date filters and the cache flag, and wraps
 * it all in an AXSRequest. That request's data reader parses the body into AXSOrderHistory with
 * Gson, and its error reader builds an AXSAuthorizationApiError. Required parameters and
 * authorization are attached as the last steps.
 */
package com.belrelia.sdk.repositories.impl.user.tickets.orderhistory

import com.belrelia.sdk.api.models.token.AXSAuthorizationApiError
import com.belrelia.sdk.core.api.ApiType
import com.belrelia.sdk.core.networking.AXSRequest
import com.belrelia.sdk.models.AXSOrderHistory
import com.belrelia.sdk.models.AXSTicket
import com.belrelia.sdk.repositories.impl.AxsApiDelegate
import com.belrelia.sdk.repositories.impl.token.AuthorizedApi
import com.google.gson.Gson
import com.google.gson.stream.JsonReader
import okhttp3.OkHttpClient
import java.io.InputStreamReader
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

internal class OrderHistoryApi(
    apiDelegate: AxsApiDelegate,
    gson: Gson,
) : AuthorizedApi(apiDelegate, gson) {

    companion object {
        private const val API_VERSION = "v3.1"

        private const val ENDPOINT_GET_ORDER_HISTORY = "users/%s/order/history"

        private const val QUERY_DATE_FILTER = "eventEndDate"
        private const val QUERY_TICKET_STATUSES = "filterByTicketStatus"

        private const val QUERY_PAGE = "page"
        private const val QUERY_ROWS = "rows"
        private const val QUERY_INCLUDE_TICKETS = "includeTickets"
        private const val QUERY_IGNORE_CACHE = "ignoreCache"

        private const val PARAM_PAGE = "1"
        private const val PARAM_ROWS = "999"
        private const val PARAM_OUTBOX = "outbox"

        /**
         * This one instance is shared by every call, and SimpleDateFormat is not thread-safe, so
         * each format call locks on it. It formats in the JVM default time zone as year, month and
         * day joined by hyphens.
         */
        private val dateFilterFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        private const val TIMEOUT_ORDER_HISTORY: Long = 120
    }

    override fun configureClient(builder: OkHttpClient.Builder): OkHttpClient.Builder {
        val client = super.configureClient(builder)

        // Create the order history api client, we disable all timeouts as this request can take a very long time
        // so any timeouts are controlled by the overall call timeout instead.
        client.connectTimeout(0, TimeUnit.SECONDS)
        client.writeTimeout(0, TimeUnit.SECONDS)
        client.readTimeout(0, TimeUnit.SECONDS)
        // The delegate's value is used only when it is present and positive. For example, null, 0
        // or -5 gives 120 seconds, and 300 gives 300 seconds.
        client.callTimeout(apiDelegate.orderHistoryTimeout?.takeIf { it > 0 } ?: TIMEOUT_ORDER_HISTORY, TimeUnit.SECONDS)

        return client
    }

    fun getOrderHistory(
        userId: String,
        dateFilter: Date? = null,
        statuses: List<AXSTicket.Status>? = null,
        ignoreCache: Boolean,
    ): AXSRequest<AXSOrderHistory, AXSAuthorizationApiError> {
        val params = HashMap<String, String>()

        params[QUERY_INCLUDE_TICKETS] = PARAM_OUTBOX
        params[QUERY_CLIENT_ID] = apiDelegate.shortClientId.toString()
        params[QUERY_PAGE] = PARAM_PAGE
        params[QUERY_ROWS] = PARAM_ROWS

        // Sends the numeric status codes joined by commas, so codes 1 and 3 become "1,3". An empty
        // list still adds the key, with an empty value.
        statuses?.let { params[QUERY_TICKET_STATUSES] = it.joinToString(",") { status -> status.code.toString() } }
        dateFilter?.let { params[QUERY_DATE_FILTER] = synchronized(dateFilterFormat) { dateFilterFormat.format(it) } }

        // The key is sent only when the flag is true. When it is false, the parameter is left out
        // rather than sent as "false".
        if (ignoreCache) {
            params[QUERY_IGNORE_CACHE] = ignoreCache.toString()
        }

        // userId replaces the %s in the endpoint path.
        return AXSRequest(
            url = ApiType.User.buildVersionUrl(ENDPOINT_GET_ORDER_HISTORY, API_VERSION, userId),
            method = AXSRequest.Method.GET,
            query = params,
            dataReader = {
                gson.fromJson<AXSOrderHistory>(JsonReader(InputStreamReader(it)), AXSOrderHistory::class.java)
            },
            errorReader = { input, code ->
                AXSAuthorizationApiError::class.java.newInstance().apply { parse(input, code) }
            }
        )
            .addRequiredParameters()
            .addAuthorization()
    }
}
