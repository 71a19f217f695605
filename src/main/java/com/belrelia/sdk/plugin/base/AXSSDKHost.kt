/*
 * Declares a host that takes plugins and returns a host, so calls can be chained.
 */
package com.belrelia.sdk.plugin.base

interface AXSSDKHost {
    fun plugin(plugin: AXSSDKPlugin): AXSSDKHost
}
