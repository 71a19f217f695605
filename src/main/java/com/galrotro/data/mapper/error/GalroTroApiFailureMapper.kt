/*
 * Turns a Throwable from an API call into a domain Failure: timeouts become NetworkTimeout, HTTP
 * errors become an API-driven message or a raw code-and-body failure, and anything else goes to
 * the unknown mapper.
 */
package com.galrotro.data.mapper.error

import com.galrotro.domain.common.failure.domain.GalroTroApiFailureDomain
import com.galrotro.domain.common.failure.domain.GalroTroApiFailureDomain.Failure
import com.galrotro.domain.common.failure.domain.UnknownDomain
import java.net.SocketTimeoutException
import javax.inject.Inject
import retrofit2.HttpException

class GalroTroApiFailureMapper @Inject constructor(
    private val httpExceptionMapper: HttpExceptionMapper,
    private val apiErrorClassMapper: ApiErrorClassMapper,
    private val unknownMapper: UnknownDomain.Mapper
) {
    fun mapFromThrowable(throwable: Throwable): GalroTroApiFailureDomain.Failure {
        return when (throwable) {
            is SocketTimeoutException -> Failure.NetworkTimeout
            is HttpException -> {
                // peek reads the body through a non-consuming view, so the body is still unread
                // when HttpExceptionMapper reads it next; any error while reading gives null.
                val rawErrorBody = runCatching { throwable.response()?.errorBody()?.source()?.peek()?.readUtf8() }.getOrNull()
                val apiErrorClass = httpExceptionMapper.mapHttpExceptionToApiErrorClass(throwable)

                val errorMessage = if (apiErrorClass != null) {
                    apiErrorClassMapper.mapToApiError(apiErrorClass)
                } else {
                    null
                }

                // A null error class or a null mapped message both fall through to HttpErrorCode,
                // e.g. a 500 with an unparsable body gives code 500 plus the raw body text.
                if (errorMessage != null) {
                    Failure.ApiDrivenErrorMessage(errorMessage)
                } else {
                    Failure.HttpErrorCode(
                        code = throwable.code(),
                        httpErrorMessage = throwable.message,
                        errorMessage = rawErrorBody
                    )
                }
            }
            else -> Failure.Unknown(unknownMapper.fromThrowable(throwable))
        }
    }
}
