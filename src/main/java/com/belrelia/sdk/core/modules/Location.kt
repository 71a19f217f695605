/*
 * Registers location dependencies with Koin, where one shared LocationApi backs one shared
 * LocationRepository, and each location use case is built fresh per lookup around that repository.
 */
package com.belrelia.sdk.core.modules

import com.belrelia.sdk.core.buildApi
import com.belrelia.sdk.repositories.impl.location.LocationApi
import com.belrelia.sdk.repositories.impl.location.LocationApiRepository
import com.belrelia.sdk.repositories.location.LocationRepository
import com.belrelia.sdk.usecases.location.GetLocationById
import com.belrelia.sdk.usecases.location.GetLocationByIP
import com.belrelia.sdk.usecases.location.GetLocationsByKeyword
import org.koin.core.module.Module
import org.koin.dsl.module

val locationModule: Module = module {
    // Factories create a new use case on each resolution, but all receive the same single
    // repository.
    factory { GetLocationsByKeyword(get<LocationRepository>()) }
    factory { GetLocationByIP(get<LocationRepository>()) }
    factory { GetLocationById(get<LocationRepository>()) }
    single { buildApi(::LocationApi) }
    // Bound to the LocationRepository type, so the use cases' get<LocationRepository>() lookups
    // resolve here.
    single<LocationRepository> { LocationApiRepository(get<LocationApi>()) }
}
