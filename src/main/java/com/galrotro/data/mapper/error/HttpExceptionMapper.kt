package com.galrotro.data.mapper.error

import com.google.gson.Gson
import com.galrotro.android.gson.GalroTroGson
import com.galrotro.domain.common.model.error.ApiErrorClass
import com.galrotro.domain.common.model.error.ApiErrorResponse
import javax.inject.Inject
import retrofit2.HttpException

class HttpExceptionMapper @Inject constructor() {

    private val gson = GalroTroGson.standardGson

    /**
     * Maps an HttpException to an ApiErrorClass, needs to be converted to an ApiError (with error codes) by the caller
     *
     * @return An ApiErrorClass or null
     */
    fun mapHttpExceptionToApiErrorClass(exception: HttpException): ApiErrorClass? {
        // Any failure in reading or parsing the body, or an unexpected shape, ends here and yields
        // null.
        return runCatching {

            // A failed body read leaves errorBody null instead of aborting the mapping.
            val errorBody = runCatching {
                exception.response()?.errorBody()?.string()
            }.getOrNull()

            // A malformed body throws here, and the outer runCatching turns that into null.
            val errorInfo = gson.fromJson(
                errorBody,
                ApiErrorResponse::class.java
            )

            when (errorInfo) {
                is ApiErrorResponse.Messages -> errorInfo.error
                is ApiErrorResponse.GalroTroErrorCode -> errorInfo.error
            }
        }.getOrNull()
        // Return null if we cannot parse the error as an ApiError, a null value without an error is possible
    }
}
