/*
 * Gives out the builder for the activity host component.
 */
package com.galrotro.android.sdk.anvil.activity

interface SdkActivityHostComponentProvider {
    fun provideActivityComponentBuilder(): SdkActivityHostComponent.Builder
}
