package com.galrotro.api.model.response

import com.galrotro.domain.common.model.error.ApiError
import com.galrotro.domain.common.model.error.ApiErrorProvider
import com.google.gson.annotations.SerializedName

/**
 * The answer to a phone verification code: the errors that refused it.
 */
data class VerifyPhoneResponse(
    @SerializedName("errors") override val errors: List<ApiError>? = null,
) : ApiErrorProvider<ApiError>
