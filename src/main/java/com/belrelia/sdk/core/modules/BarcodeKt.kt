/*
 * Registers Koin singletons for barcode work: the repository wraps the generator, which draws on
 * the Android context, the mobile ID data generator and the branding manager. Koin resolves each
 * dependency on first request, so declaration order here does not matter.
 */
package com.belrelia.sdk.core.modules

import com.belrelia.sdk.repositories.barcode.BarcodeGenerator
import com.belrelia.sdk.repositories.barcode.BarcodeRepository
import com.belrelia.sdk.repositories.branding.BrandingManager
import com.belrelia.sdk.repositories.impl.barcode.BarcodeGeneratorImpl
import com.belrelia.sdk.repositories.impl.barcode.BarcodeRepositoryImpl
import com.belrelia.sdk.repositories.impl.barcode.MobileIdDataGenerator
import com.belrelia.sdk.core.AXSSDK
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val barcodeModule = module {

    single<BarcodeRepository> {
        BarcodeRepositoryImpl(get<BarcodeGenerator>())
    }

    single<BarcodeGenerator> {
        BarcodeGeneratorImpl(
            context = androidContext(),
            mobileIdDataGenerator = get<MobileIdDataGenerator>(),
            brandingManager = get<BrandingManager>()
        )
    }

    single {
        // Created once, so every barcode generated shares the short client ID read from the SDK
        // config.
        MobileIdDataGenerator(get<AXSSDK.Config>().shortClientId)
    }
}
