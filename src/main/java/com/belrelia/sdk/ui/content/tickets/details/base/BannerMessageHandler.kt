package com.belrelia.sdk.ui.content.tickets.details.base

import com.belrelia.sdk.ui.template.AXSBanner

/**
 * SdkMessageHandler implementation using AXSBanner component.
 * 
 * @param banner The AXSBanner component to use for message display
 * @see SdkMessageHandler
 * @see AXSBanner
 */
internal class BannerMessageHandler(
    private val banner: AXSBanner
) : SdkMessageHandler {
    
    override fun show(config: SdkMessageHandler.MessageConfig) {
        // Reset banner to clear any previous state, then set up the new message
        val configuredBanner = banner.reset().message(config.type.toBannerType(), config.message)
        
        // Apply auto-hide configuration
        if (config.autoHide) {
            configuredBanner.autoHide()
        }
        
        // Add retry button if configured
        if (config.retryButton != null) {
            // The button is added whenever a retry label is set, even if onRetry is null; tapping
            // it then does nothing. A callback without a label is never shown.
            configuredBanner.button(config.retryButton) {
                config.onRetry?.invoke()
            }
        }
        
        // Show the banner
        configuredBanner.show()
    }
    
    override fun hide() {
        banner.hide()
    }
}
