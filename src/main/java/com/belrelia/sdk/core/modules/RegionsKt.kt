/*
 * Koin module that wires region and locale use cases to a locales API repository. Singles are
 * built once and shared, factories build a new instance on every lookup, and each get() fills an
 * argument by its expected type.
 */
package com.belrelia.sdk.core.modules

import com.belrelia.sdk.api.deserializers.locales.LocalesDeserializer
import com.belrelia.sdk.api.models.locales.CountriesData
import com.belrelia.sdk.core.buildApi
import com.belrelia.sdk.repositories.impl.locales.LocalesApi
import com.belrelia.sdk.repositories.impl.locales.LocalesApiRepository
import com.belrelia.sdk.repositories.locales.LocalesRepository
import com.belrelia.sdk.usecases.locales.ChooseLocaleDataByRegion
import com.belrelia.sdk.usecases.locales.GetCurrentRegion
import com.belrelia.sdk.usecases.locales.GetSupportedLocales
import com.belrelia.sdk.usecases.locales.IsMarketingConsentSupported
import com.belrelia.sdk.usecases.user.auth.social.IsMarketingConsentRequired
import com.belrelia.sdk.usecases.user.flash.IsFlashSupportedForCurrentRegion
import org.koin.dsl.module

val regionsModule = module {

    single { GetCurrentRegion() }

    single {
        GetSupportedLocales(
            localesRepository = get(),
            cacheManager = get(),
            chooseLocaleDataByRegion = get(),
        )
    }

    single { ChooseLocaleDataByRegion() }
    factory { IsMarketingConsentRequired() }

    factory { IsMarketingConsentSupported(get()) }
    factory { IsFlashSupportedForCurrentRegion(get()) }

    // The lambda registers LocalesDeserializer for CountriesData, so data of that type is parsed
    // by it.
    single { buildApi(::LocalesApi) { registerTypeAdapter(CountriesData::class.java, LocalesDeserializer()) } }

    // Bound to the LocalesRepository interface so GetSupportedLocales' localesRepository get()
    // finds it; api resolves to the LocalesApi single above.
    single<LocalesRepository> { LocalesApiRepository(api = get()) }

}
