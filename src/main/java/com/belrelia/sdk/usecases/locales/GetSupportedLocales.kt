/*
 * Loads the supported locales from the repository and lets ChooseLocaleDataByRegion pick the legal
 * data for the device. It stores that data in cacheManager.localeData and returns it with the full
 * country map. Cached data is used only when the request allows it.
 */
package com.belrelia.sdk.usecases.locales

import com.belrelia.sdk.api.models.locales.CountryData
import com.belrelia.sdk.cache.CacheManager
import com.belrelia.sdk.models.AXSLegalData
import com.belrelia.sdk.repositories.locales.LocalesRepository
import com.belrelia.sdk.usecases.base.AsyncUseCase

class GetSupportedLocales(
    private val localesRepository: LocalesRepository,
    private val cacheManager: CacheManager,
    private val chooseLocaleDataByRegion: ChooseLocaleDataByRegion
) : AsyncUseCase<GetSupportedLocales.Request, GetSupportedLocales.Response>() {

    data class Request(val allowCache: Boolean = false)

    data class Response(
        val legals: AXSLegalData,
        val countries: Map<String, CountryData> = emptyMap()
    )

    override suspend fun execute(request: Request): Result<Response> {
        /**
         * A cache hit returns only the legals, so countries stays an empty map. With allowCache
         * false the cache is skipped, but it is still overwritten below.
         */
        cacheManager.localeData?.takeIf { request.allowCache }?.let { return Result(Response(it), null) }
        val response = localesRepository.getSupportedLocales().executeAsync()
        /**
         * The cache is written only when legals were chosen. If no region matches, both data and
         * error are null. If the repository gives no data, its error is wrapped in Error.
         */
        return response.data?.let { countriesData ->
            Result(
                chooseLocaleDataByRegion(ChooseLocaleDataByRegion.Request(countriesData)).data?.legals?.also { cacheManager.localeData = it }?.let {
                    Response(
                        legals = it,
                        countries = countriesData.countries
                    )
                }, null
            )
        } ?: Result(null, response.error?.let { Error(it) })
    }
}
