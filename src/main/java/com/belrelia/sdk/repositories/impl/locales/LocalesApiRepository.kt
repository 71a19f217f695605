/*
 * Implements LocalesRepository by delegating to LocalesApi and wrapping the request it builds in
 * an AXSCall.
 */
package com.belrelia.sdk.repositories.impl.locales

import com.belrelia.sdk.api.models.locales.CountriesData
import com.belrelia.sdk.core.networking.AXSApiError
import com.belrelia.sdk.core.networking.AXSCall
import com.belrelia.sdk.repositories.locales.LocalesRepository

class LocalesApiRepository(
    private val api: LocalesApi
) : LocalesRepository {


    /**
     * The request is built inside the lambda that is handed to AXSCall.
     */
    override fun getSupportedLocales(): AXSCall<CountriesData, AXSApiError> = AXSCall { api.getSupportedLocales() }
}
