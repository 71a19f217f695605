package com.galrotro.domain.common.model.error

import com.google.gson.annotations.SerializedName

/**
 * An error body of the form {"errors": [...]}.
 */
data class ApiErrorsResponseApiError(
    @SerializedName("errors") override val errors: List<ApiError>? = null,
) : ApiErrorProvider<ApiError>
