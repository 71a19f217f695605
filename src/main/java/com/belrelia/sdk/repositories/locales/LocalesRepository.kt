/*
 * Declares one call that fetches supported locales as CountriesData, failing with AXSApiError.
 */
package com.belrelia.sdk.repositories.locales

import com.belrelia.sdk.api.models.locales.CountriesData
import com.belrelia.sdk.core.networking.AXSApiError
import com.belrelia.sdk.core.networking.AXSCall

interface LocalesRepository {
    public fun getSupportedLocales(): AXSCall<CountriesData, AXSApiError>
}
