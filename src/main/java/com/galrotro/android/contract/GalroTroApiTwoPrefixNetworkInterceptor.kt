package com.galrotro.android.contract

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Network interceptor for the API's version-2 routes. The service interfaces here name every path
 * in full, so requests go on unchanged.
 */
class GalroTroApiTwoPrefixNetworkInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
}
