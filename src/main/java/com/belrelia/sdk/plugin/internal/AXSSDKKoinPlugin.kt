/*
 * Extends the plugin contract with a hook that receives the Koin container.
 */
package com.belrelia.sdk.plugin.internal

import com.belrelia.sdk.plugin.base.AXSSDKPlugin
import org.koin.core.Koin

interface AXSSDKKoinPlugin : AXSSDKPlugin {
    fun init(koin: Koin)
}
