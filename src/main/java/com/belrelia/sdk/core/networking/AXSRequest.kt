/*
 * Describes one HTTP call as plain data and turns it into an OkHttp Call on demand, carrying the
 * readers that decode a success stream or an error string and status code. A request can also wrap
 * a ready AXSResponse, in which case its readers just return that response's stored values. The
 * companion holds the shared default client, the JSON content type and default readers.
 */
package com.belrelia.sdk.core.networking

import java.io.InputStream
import java.util.concurrent.TimeUnit
import okhttp3.Call
import okhttp3.Headers.Companion.toHeaders
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

class AXSRequest<Data, Error>(
    val url: String,
    val method: Method,
    val query: HashMap<String, String> = hashMapOf(),
    val headers: HashMap<String, String> = hashMapOf(),
    val body: Any? = null,
    val contentType: String? = null,
    val dataReader: (InputStream) -> Data,
    val errorReader: (String, Int) -> Error?,
    var client: OkHttpClient = CLIENT_DEFAULT,
    var response: AXSResponse<Data, Error>? = null
) {
    /**
     * dataReader ignores its stream and returns the stored data, throwing if that data is null.
     */
    constructor(response: AXSResponse<Data, Error>): this(
        "",
        AXSRequest.Method.GET,
        dataReader = { response.data!! },
        errorReader = { _: String, _: Int -> response.error },
        response = response
    )

    constructor(data: Data?, error: Error?, code: Int, headers: Map<String, String> = mapOf()): this(
        AXSResponse<Data, Error>(data, error, code, headers)
    )

    enum class Method {
        GET, POST, PUT, DELETE
    }

    fun build(): Call {
        // Throws NullPointerException when url does not parse as an HTTP or HTTPS URL.
        val httpUrl = url.toHttpUrlOrNull()!!.newBuilder()
        query.entries.forEach { (key, value) -> httpUrl.addQueryParameter(key, value) }
        val requestContentType = contentType?.toMediaTypeOrNull() ?: CONTENT_TYPE_DEFAULT
        return client.newCall(Request.Builder()
            .url(httpUrl.build())
            .method(
                method.name,
                body?.run {
                    val bodyData = toString().toByteArray()
                    bodyData.toRequestBody(requestContentType, 0, bodyData.size)
                }
            )
            .headers(headers.toHeaders())
            .build()
        )
    }

    companion object {
        private const val TIMEOUT_DEFAULT = 30L // seconds
        private val CONTENT_TYPE_DEFAULT = "application/json; charset=UTF-8".toMediaTypeOrNull()!!
        private val CLIENT_DEFAULT = getClient {}

        val defaultReader = { inputStream: InputStream ->
            inputStream.bufferedReader(Charsets.UTF_8).use {
                it.readText()
            }
        }

        val defaultErrorReader = { errorData: String, code: Int ->
            AXSApiError().apply {
                parse(errorData, code)
            }
        }

        /**
         * Zero disables the connect, write and read timeouts, leaving only the 30-second
         * whole-call limit; clientConfig runs afterwards, so it can override any of these.
         */
        fun getClient(clientConfig: ((OkHttpClient.Builder) -> Unit)? = null): OkHttpClient {
            val builder = OkHttpClient.Builder()
                .connectTimeout(0, TimeUnit.SECONDS)
                .writeTimeout(0, TimeUnit.SECONDS)
                .readTimeout(0, TimeUnit.SECONDS)
                .callTimeout(TIMEOUT_DEFAULT, TimeUnit.SECONDS)
            clientConfig?.invoke(builder)
            return builder.build()
        }
    }
}
