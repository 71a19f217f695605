/*
 * Binds the config and client config manager as factories, which are rebuilt on every lookup, and
 * the SDK object as one shared singleton.
 */
package com.belrelia.sdk.core.modules

import com.belrelia.sdk.config.ClientConfigManager
import com.belrelia.sdk.core.AXSSDK
import org.koin.core.module.Module

internal val SdkModule: Module.() -> Unit
    get() = {
        factory<AXSSDK.Config> { AxsSdkConfigDefinition(this, it) }
        single<AXSSDK> { AxsSdkDefinition(this, it) }
        factory<ClientConfigManager> { ClientConfigManagerDefinition(this, it) }
    }
