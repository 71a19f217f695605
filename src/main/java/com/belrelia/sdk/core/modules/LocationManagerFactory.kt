/*
 * Creates the LocationManager single from three Koin-resolved location lookups: by keyword, by IP
 * and by id.
 */
package com.belrelia.sdk.core.modules

import com.belrelia.sdk.managers.location.LocationManager
import com.belrelia.sdk.usecases.location.GetLocationByIP
import com.belrelia.sdk.usecases.location.GetLocationById
import com.belrelia.sdk.usecases.location.GetLocationsByKeyword
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LocationManagerFactory : Function2<Scope, ParametersHolder, LocationManager> {
    /**
     * Arguments are positional and follow LocationManager's constructor, not the order of the
     * imports.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = LocationManager(
        scope.get<GetLocationsByKeyword>(),
        scope.get<GetLocationByIP>(),
        scope.get<GetLocationById>()
    )
}
