/*
 * Gson model of an API error. It implements ApiErrorClass, so it can be used wherever that type is
 * expected. It offers short and verbose messages that fall back to the main message when they are
 * empty.
 */
package com.galrotro.domain.common.model.error

import com.google.gson.annotations.SerializedName

/**
 * An API error with its code and its messages in three lengths.
 */
data class ApiError(
    @SerializedName("code") override val errorCode: ErrorCode? = null,
    @SerializedName("message") override val message: String? = null,
    @SerializedName("short_message") val shortMessage: String? = null,
    @SerializedName("verbose_message") val verboseMessage: String? = null,
    @SerializedName("category") val category: ApiErrorCategory? = null,
    @SerializedName("parameter") val parameter: ApiErrorParameter? = null,
) : ApiErrorClass {
    /**
     * A null or empty shortMessage falls back to message, which may itself be null.
     */
    val shortMessageOrMessageIfEmpty: String?
        get() = if (shortMessage.isNullOrEmpty()) message else shortMessage

    val verboseMessageOrMessageIfEmpty: String?
        get() = if (verboseMessage.isNullOrEmpty()) message else verboseMessage

    /**
     * Builds an error with a code, a message and an optional category; the short, verbose and
     * parameter fields stay null.
     */
    class Builder(private val errorCode: ErrorCode?, private val message: String?) {
        private var category: ApiErrorCategory? = null

        fun setCategory(category: ApiErrorCategory?): Builder = apply { this.category = category }

        fun build(): ApiError = ApiError(errorCode, message, category = category)
    }
}
