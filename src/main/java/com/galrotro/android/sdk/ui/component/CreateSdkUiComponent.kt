package com.galrotro.android.sdk.ui.component

import com.airbnb.mvrx.Mavericks
import com.galrotro.android.sdk.dagger.SdkComponentManager

/**
 * Builds the UI graph over the SDK's graph (GalroTroBuilder must have run), once a process;
 * GalroTroBuilder registers it as the view component that the SDK's views look up.
 */
internal fun createSdkUiComponent(): GalroTroSdkUiComponent {
    val sdkComponent = SdkComponentManager.getSdkComponent()
    // The SDK's MvRx screens (the transfer send flow) need Mavericks set up before their first view model.
    Mavericks.initialize(sdkComponent.context())
    return DaggerGalroTroSdkUiComponent.builder()
        .sdkComponent(sdkComponent)
        .build()
}
