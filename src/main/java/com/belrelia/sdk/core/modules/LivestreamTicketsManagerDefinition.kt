/*
 * Koin definition that creates a LivestreamTicketsManager wired to a GetLivestreamUrl use case
 * resolved from the scope.
 */
package com.belrelia.sdk.core.modules

import com.belrelia.sdk.managers.user.tickets.livestream.LivestreamTicketsManager
import com.belrelia.sdk.usecases.user.tickets.livestream.GetLivestreamUrl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The getter builds a new lambda on every access, and parameters are ignored.
 */
@Suppress("ObjectPropertyName")
internal val LivestreamTicketsManagerDefinition: Function2<Scope, ParametersHolder, LivestreamTicketsManager>
    get() = { scope, _ -> LivestreamTicketsManager(
            scope.get(GetLivestreamUrl::class)
        ) }
