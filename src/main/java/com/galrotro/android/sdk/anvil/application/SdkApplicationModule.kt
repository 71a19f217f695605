package com.galrotro.android.sdk.anvil.application

import dagger.Module

/** The application graph's own bindings: none beside those the bridging module hands over. */
@Module
class SdkApplicationModule
