package com.galrotro.data.mapper.error

import com.galrotro.domain.common.model.error.ApiError
import com.galrotro.domain.common.model.error.ApiErrorClass
import javax.inject.Inject

/**
 * Turns a parsed error into an ApiError; an error without a message gives null.
 */
class ApiErrorClassMapper @Inject constructor() {
    fun mapToApiError(apiErrorClass: ApiErrorClass): ApiError? {
        if (apiErrorClass.message.isNullOrEmpty()) return null
        return apiErrorClass as? ApiError ?: ApiError(apiErrorClass.errorCode, apiErrorClass.message)
    }
}
