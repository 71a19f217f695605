/*
 * Builds the GeoManager single with its only dependency, the GetCountries use case resolved from
 * the calling Koin scope.
 */
package com.belrelia.sdk.core.modules

import com.belrelia.sdk.managers.geo.GeoManager
import com.belrelia.sdk.usecases.geo.GetCountries
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GeoManagerFactory : Function2<Scope, ParametersHolder, GeoManager> {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = GeoManager(
        scope.get<GetCountries>()
    )
}
