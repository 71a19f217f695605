package com.galrotro.android.rx

import retrofit2.Call
import retrofit2.HttpException

/**
 * Runs a Retrofit call when the single is subscribed; an unsuccessful response fails it with
 * HttpException. Each subscription runs a fresh copy of the call.
 */
class CallMapper private constructor() {
    companion object {
        @JvmStatic
        fun <T> Call<T>.fromCallCompat(): rx.Single<T> = rx.Single.fromCallable {
            val response = clone().execute()
            if (!response.isSuccessful) throw HttpException(response)
            response.body()
        }
    }
}
