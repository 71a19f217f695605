/*
 * Builds a JSON-backed client configuration manager from the Android context, the raw
 * client_config resource and the configured short client id.
 */
package com.belrelia.sdk.core.modules

import com.belrelia.sdk.config.ClientConfigManager
import com.belrelia.sdk.config.JsonClientConfigManager
import com.belrelia.sdk.core.AXSSDK
import com.belrelia.sdk.core.R
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * AXSSDK.Config must be resolvable from the same scope, and an Android context must be set on the
 * Koin application.
 */
@Suppress("ObjectPropertyName")
internal val ClientConfigManagerDefinition: Function2<Scope, ParametersHolder, ClientConfigManager>
    get() = { scope, _ -> JsonClientConfigManager(
            scope.androidContext(),
            R.raw.client_config,
            scope.get<AXSSDK.Config>().shortClientId
        ) }
