/*
 * StatusCode and ErrorMessages fields that each account payload inherits; Gson fills them
 * alongside the subclass fields.
 */
package com.belrelia.sdk.api.models.user.bank

import com.google.gson.annotations.SerializedName

open class BaseAccountResponseData(
    @SerializedName("ErrorMessages")
    val errorMessages: List<String>? = null,
    @SerializedName("StatusCode")
    val statusCode: Int = 0
)
