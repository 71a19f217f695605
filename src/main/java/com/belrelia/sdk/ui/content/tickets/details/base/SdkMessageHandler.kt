package com.belrelia.sdk.ui.content.tickets.details.base

import android.text.Spannable

import com.belrelia.sdk.ui.template.AXSBanner

/**
 * Interface for handling SDK messages with display configuration.
 */
public interface SdkMessageHandler {
    
    /**
     * Hides the currently displayed message.
     */
    public fun hide()

    /**
     * Shows a message with the provided configuration.
     * 
     * @param config The message configuration including type, text, and optional retry button
     */
    public fun show(config: MessageConfig)

    /**
     * Configuration for message display.
     * 
     * @property type The type of message (success, error, info, etc.)
     * @property message The message text to display
     * @property retryButton Optional text for a retry button (null if no button needed)
     * @property onRetry Optional callback to invoke when retry button is clicked
     * @property autoHide Whether the message should automatically disappear after a delay
     */
    public data class MessageConfig(
        val type: MessageType,
        val message: Spannable,
        val retryButton: String? = null,
        val onRetry: (() -> Unit)? = null,
        val autoHide: Boolean = false
    )
    
    /**
     * Types of messages that can be displayed.
     */
    public enum class MessageType(private val bannerType: AXSBanner.Type) {
        // Each constant wraps a different AXSBanner.Type. fromBannerType relies on this, because a
        // shared type would always map back to the first constant declared with it.
        Info(AXSBanner.Type.Info),
        Warning(AXSBanner.Type.Warning),
        Success(AXSBanner.Type.Success),
        Error(AXSBanner.Type.Error);

        /**
         * Converts MessageType to AXSBanner.Type.
         */
        public fun toBannerType(): AXSBanner.Type = bannerType
        companion object {
            /**
             * Converts AXSBanner.Type back to MessageType.
             */
            internal fun fromBannerType(type: AXSBanner.Type): MessageType {
                // This throws NoSuchElementException for an AXSBanner.Type that no constant wraps,
                // so every banner type passed in must be listed above.
                return values().first { it.bannerType == type }
            }
        }
    }

}
