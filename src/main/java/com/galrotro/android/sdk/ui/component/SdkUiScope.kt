package com.galrotro.android.sdk.ui.component

import javax.inject.Scope

/**
 * Bindings that live as long as the GalroTroSdkUiComponent.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class SdkUiScope
