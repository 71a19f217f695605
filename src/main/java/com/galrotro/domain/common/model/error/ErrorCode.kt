package com.galrotro.domain.common.model.error

import com.google.gson.annotations.SerializedName

/**
 * Error codes that the API sends in an error body's "code" field.
 */
enum class ErrorCode {
    @SerializedName("invalid_access_token")
    INVALID_ACCESS_TOKEN,

    @SerializedName("422")
    HTTP_422_UNPROCESSABLE_ENTITY,
}
