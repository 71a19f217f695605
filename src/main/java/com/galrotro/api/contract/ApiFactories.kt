package com.galrotro.api.contract

import com.galrotro.retrofit.GalroTroConverter
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit

/**
 * Builds the feature graphs' HTTP client with the SDK's interceptors. The same interceptor may come
 * in both lists, so each one is added once.
 */
class GalroTroOkHttpClientFactory(
    private val fullSpanInterceptors: List<Interceptor>,
    private val networkInterceptors: List<Interceptor>,
) {
    fun create(): OkHttpClient = OkHttpClient.Builder()
        .apply { (fullSpanInterceptors + networkInterceptors).distinct().forEach { addInterceptor(it) } }
        .build()
}

/** Creates the feature graphs' Retrofit APIs against the SDK's API base URL. */
class ApiFactoryFactory(
    private val baseUrl: HttpUrl,
    private val okHttpClientFactory: GalroTroOkHttpClientFactory,
) : ApiFactory {
    override fun <T> create(api: Class<T>): T = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(okHttpClientFactory.create())
        .addConverterFactory(GalroTroConverter())
        .build()
        .create(api)
}
