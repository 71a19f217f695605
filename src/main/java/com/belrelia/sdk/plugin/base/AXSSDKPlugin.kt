/*
 * Describes a plugin as the list of Koin modules it contributes.
 */
package com.belrelia.sdk.plugin.base

import org.koin.core.module.Module

interface AXSSDKPlugin {
    val modules: List<Module>
}
