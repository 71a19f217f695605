/*
 * Creates an UpcomingEventsManager backed by a GetMostActualEvent use case resolved from the Koin
 * scope, ignoring any parameters.
 */
package com.belrelia.sdk.core.modules

import com.belrelia.sdk.managers.user.tickets.upcoming.UpcomingEventsManager
import com.belrelia.sdk.usecases.user.tickets.upcoming.GetMostActualEvent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

@Suppress("ObjectPropertyName")
internal val UpcomingEventsManagerDefinition: Function2<Scope, ParametersHolder, UpcomingEventsManager>
    get() = { scope, _ -> UpcomingEventsManager(
            scope.get(GetMostActualEvent::class)
        ) }
