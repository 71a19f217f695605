/*
 * Narrows failures for calls that need authorization: a 401, or a 403 whose body lists an
 * invalid-access-token code, becomes Unauthorized, and every other throwable is wrapped in General
 * by way of the generic mapper.
 */
package com.galrotro.data.mapper.error

import com.galrotro.android.gson.getBodyAs
import com.galrotro.api.model.error.LegacyApiErrorWithCodedApiErrors
import com.galrotro.domain.common.failure.domain.GalroTroRestrictedApiFailureDomain
import com.galrotro.domain.common.model.error.ErrorCode
import javax.inject.Inject
import retrofit2.HttpException

class GalroTroRestrictedApiFailureMapper @Inject constructor(
    private val galroTroGenericApiMapper: GalroTroApiFailureMapper
) {
    fun mapFromThrowable(throwable: Throwable): GalroTroRestrictedApiFailureDomain.Failure {
        return if (throwable is HttpException && (throwable.code() == 401 || throwable.isLegacyInvalidAccessTokenError())) {
            GalroTroRestrictedApiFailureDomain.Failure.Unauthorized
        } else {
            GalroTroRestrictedApiFailureDomain.Failure.General(galroTroGenericApiMapper.mapFromThrowable(throwable))
        }
    }

    @Suppress("DEPRECATION")
    private fun HttpException.isLegacyInvalidAccessTokenError(): Boolean {
        // The code check runs first, so only 403 responses get their body parsed; a null parse
        // result, a null errors list or no matching entry all give false.
        return this.code() == 403 && this.getBodyAs(LegacyApiErrorWithCodedApiErrors::class.java)
            ?.errors
            ?.firstOrNull {
                it.errorCode == ErrorCode.INVALID_ACCESS_TOKEN
            } != null
    }
}
