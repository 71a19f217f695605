/*
 * Base for account replies: subclasses return their parsed payload from getData, and the status
 * and error getters below read from it.
 */
package com.belrelia.sdk.api.models.user.bank

abstract class BaseAccountResponse<T : BaseAccountResponseData?> {
    /**
     * Has no SerializedName, so Gson matches it to a success key by field name.
     */
    var success = false
        private set

    protected abstract fun getData(): T?

    fun getErrorMessages(): List<String>? =
        getData()?.errorMessages

    /**
     * Returns 0 when no payload was parsed.
     */
    fun getStatusCode(): Int =
        getData()?.statusCode ?: 0
}
