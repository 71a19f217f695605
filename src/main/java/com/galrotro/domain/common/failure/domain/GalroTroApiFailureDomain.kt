/*
 * Sealed failures that callers match case by case: a timeout, an error the API described, a bare
 * HTTP status with optional messages, or a wrapped unknown throwable.
 */
package com.galrotro.domain.common.failure.domain

import com.galrotro.domain.common.model.error.ApiError

/**
 * Failures of a call to the API.
 */
object GalroTroApiFailureDomain {
    sealed class Failure {
        object NetworkTimeout : Failure()
        data class ApiDrivenErrorMessage(val errorMessage: ApiError) : Failure()
        data class HttpErrorCode(val code: Int, val httpErrorMessage: String?, val errorMessage: String?) : Failure()
        data class Unknown(val failure: UnknownDomain.Failure) : Failure()
    }
}
