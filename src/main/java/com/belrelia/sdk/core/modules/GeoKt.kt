/*
 * Koin module that wires geography lookups: use cases are created fresh on each injection, while
 * one GeographicalApi with custom deserializers and one repository over it are shared.
 */
package com.belrelia.sdk.core.modules

import com.belrelia.sdk.core.buildApi
import com.belrelia.sdk.models.AXSCountry
import com.belrelia.sdk.models.AXSState
import com.belrelia.sdk.api.deserializers.user.geography.CountryDeserializer
import com.belrelia.sdk.api.deserializers.user.geography.StateDeserializer
import com.belrelia.sdk.repositories.impl.user.geography.GeographicalApi
import com.belrelia.sdk.repositories.impl.user.geography.GeographicalApiRepository
import com.belrelia.sdk.repositories.user.geography.GeographicalRepository
import com.belrelia.sdk.usecases.geo.GetCountries
import com.belrelia.sdk.usecases.geo.GetStates
import org.koin.dsl.module

val geoModule = module {

    // Each of the three get() calls resolves a dependency by type from the loaded Koin modules.
    factory { GetCountries(get(),get(),get()) }
    factory { GetStates(get()) }
    single {
        // AXSCountry and AXSState values are parsed by their registered deserializers.
        buildApi( ::GeographicalApi)  {
            registerTypeAdapter( AXSCountry::class.java, CountryDeserializer() )
            registerTypeAdapter( AXSState::class.java, StateDeserializer() )
        }
    }
    single<GeographicalRepository> { GeographicalApiRepository(get()) }

}
