package com.galrotro.android.gson

import com.galrotro.domain.common.model.error.ApiErrorClass
import com.galrotro.domain.common.model.error.ApiErrorProvider
import retrofit2.HttpException

/**
 * Reads an HTTP error body as the given class, or null when it can't be read.
 */
fun <T> HttpException.getBodyAs(type: Class<T>): T? = runCatching {
    GalroTroGson.standardGson.fromJson(response()?.errorBody()?.charStream(), type)
}.getOrNull()

/**
 * Receives a failure sorted by kind: HTTP 401, API errors in the body, another HTTP error, or
 * anything else.
 */
abstract class ApiErrorDelegate<EB, E : ApiErrorClass> {
    abstract fun onHttpError(cause: retrofit2.HttpException, message: String, url: String)
    abstract fun onApiErrors(bodyAs: EB, errors: MutableList<E>)
    abstract fun onUnauthorized(e: retrofit2.HttpException, errors: MutableList<E>?)
    abstract fun onUnknownError(t: Throwable)
}

object GalroTroGsonUtils {
    @JvmStatic
    fun <EB : Any, E : ApiErrorClass> delegateException(t: Throwable, errorClass: Class<out EB>, delegate: ApiErrorDelegate<in EB, E>) {
        if (t !is HttpException) {
            delegate.onUnknownError(t)
            return
        }
        val body = t.getBodyAs(errorClass)
        @Suppress("UNCHECKED_CAST")
        val errors = ((body as? ApiErrorProvider<*>)?.errors as? List<E>)?.toMutableList()
        when {
            t.code() == 401 -> delegate.onUnauthorized(t, errors)
            body != null && !errors.isNullOrEmpty() -> delegate.onApiErrors(body, errors)
            else -> delegate.onHttpError(t, t.message(), t.response()?.raw()?.request?.url?.toString().orEmpty())
        }
    }
}
