/*
 * Koin module that registers one shared FeatureFlagManager and one shared BrandingManager, built
 * from the Android context and an injected dependency.
 */
package com.belrelia.sdk.core.modules

import com.belrelia.sdk.features.FeatureFlagManager
import com.belrelia.sdk.repositories.branding.BrandingManager
import com.belrelia.sdk.repositories.impl.branding.BrandingManagerImpl
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val featureModule = module {
    single { FeatureFlagManager(get()) }
    single<BrandingManager> { BrandingManagerImpl(androidContext(),get()) }
}
