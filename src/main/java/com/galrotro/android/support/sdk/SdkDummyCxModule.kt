package com.galrotro.android.support.sdk

import com.galrotro.android.support.chat.ChatFeatureDelegate
import com.galrotro.android.support.platform.HelpCenterNavigator
import dagger.Module
import dagger.Provides

/**
 * The SDK has no help center and no live chat (customer-experience services, not rebuilt here):
 * support opens the contact support dialog, and chat is never offered.
 */
@Module
class SdkDummyCxModule {
    @Provides
    @JvmName("provideHelpCenterNavigator\$support_sdk_release")
    internal fun provideHelpCenterNavigator(): HelpCenterNavigator? = null

    @Provides
    @JvmName("provideChatFeatureDelegate\$support_sdk_release")
    internal fun provideChatFeatureDelegate(): ChatFeatureDelegate = object : ChatFeatureDelegate {
        override val isChatEnabled: Boolean = false
    }
}
