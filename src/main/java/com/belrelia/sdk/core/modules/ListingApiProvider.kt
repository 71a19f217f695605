/*
 * Koin provider for ListingApi that hands ListingApiConstructor and ListingGsonConfig to buildApi,
 * so listing responses use that config's deserializers.
 */
package com.belrelia.sdk.core.modules

import com.belrelia.sdk.core.buildApi
import com.belrelia.sdk.repositories.impl.user.tickets.listing.ListingApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ListingApiProvider : (Scope, ParametersHolder) -> ListingApi {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ListingApi =
        buildApi(
            ListingApiConstructor,
            ListingGsonConfig,
        )
}
