package com.galrotro.api.model.error

import com.galrotro.domain.common.model.error.ApiError
import com.galrotro.domain.common.model.error.ApiErrorProvider
import com.google.gson.annotations.SerializedName

/**
 * The older error body that lists coded errors.
 */
@Deprecated("Use ApiErrorResponse")
data class LegacyApiErrorWithCodedApiErrors(
    @SerializedName("errors") override val errors: List<ApiError>? = null,
) : ApiErrorProvider<ApiError>
