/*
 * Koin definition that returns the AXSSDK object itself, ignoring the scope and any parameters.
 */
package com.belrelia.sdk.core.modules

import com.belrelia.sdk.core.AXSSDK
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

@Suppress("ObjectPropertyName")
internal val AxsSdkDefinition: Function2<Scope, ParametersHolder, AXSSDK>
    get() = { _, _ -> AXSSDK }
