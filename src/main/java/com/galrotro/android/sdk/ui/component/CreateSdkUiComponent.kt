package com.galrotro.android.sdk.ui.component

import com.galrotro.android.sdk.dagger.SdkComponentManager

/**
 * Builds the UI graph over the SDK's graph (GalroTroBuilder must have run); GalroTroBuilder
 * registers it as the view component that the SDK's views look up.
 */
internal fun createSdkUiComponent(): GalroTroSdkUiComponent =
    DaggerGalroTroSdkUiComponent.builder()
        .sdkComponent(SdkComponentManager.getSdkComponent())
        .build()
