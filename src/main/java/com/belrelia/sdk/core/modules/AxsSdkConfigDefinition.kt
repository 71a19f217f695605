/*
 * Koin definition that hands out the current AXSSDK.config each time it runs, ignoring the scope
 * and any parameters.
 */
package com.belrelia.sdk.core.modules

import com.belrelia.sdk.core.AXSSDK
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

@Suppress("ObjectPropertyName")
internal val AxsSdkConfigDefinition: Function2<Scope, ParametersHolder, AXSSDK.Config>
    get() = { _, _ -> AXSSDK.config }
