package com.galrotro.android.sdk.ui.component.dagger

import com.galrotro.android.sdk.dagger.SdkLegacyBridgingContainer
import com.galrotro.android.sdk.navigation.SdkNavigatorFactory
import com.galrotro.android.sdk.ui.GalroTroSdkHostActivity
import com.galrotro.contract.navigation.Navigator
import com.galrotro.contract.navigation.NavigatorFactory
import com.galrotro.contract.navigation.destination.NavDestination
import dagger.Module
import dagger.Provides

@Module
object SdkUiNavigablesModule {
    /** The SDK's screens have no NavController of their own: their destinations open in the SDK's host activity. */
    @Provides
    fun provideNavigatorFactory(): NavigatorFactory = SdkNavigatorFactory(GalroTroSdkHostActivity::class)

    /** Navigates from the activity on screen; with none resumed, the destination waits for the next one. */
    @Provides
    fun provideNavigator(bridgingContainer: SdkLegacyBridgingContainer, navigatorFactory: NavigatorFactory): Navigator =
        object : Navigator {
            override fun navigate(destination: NavDestination) = bridgingContainer.globalScheduler.schedule { activity ->
                navigatorFactory.createNavigator(null, activity).navigate(destination)
            }
        }
}
