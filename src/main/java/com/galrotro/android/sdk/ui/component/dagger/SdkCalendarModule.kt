package com.galrotro.android.sdk.ui.component.dagger

import dagger.Module

/**
 * The calendar bindings the SDK needs come from SdkCompatModule.
 */
@Module
object SdkCalendarModule
