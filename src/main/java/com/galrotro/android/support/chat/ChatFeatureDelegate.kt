package com.galrotro.android.support.chat

/**
 * Whether live chat with support is offered.
 */
interface ChatFeatureDelegate {
    val isChatEnabled: Boolean
}
