package com.galrotro.domain.common.model.error

/**
 * An error body in one of its two forms: a plain message, or a message with an error code.
 * GalroTroGson picks the form by the presence of "code".
 */
sealed class ApiErrorResponse {
    data class Messages(val error: ApiError) : ApiErrorResponse()
    data class GalroTroErrorCode(val error: ApiError) : ApiErrorResponse()
}
