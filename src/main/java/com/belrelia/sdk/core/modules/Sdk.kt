package com.belrelia.sdk.core.modules

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Holds no definitions, so loading it adds nothing to the container.
 */
val sdkModule: Module = module {
}

// Manager-level bindings built on top of the use cases registered elsewhere.
val sdkIntegration: Module = module {
    // Each single is built once, when first requested, and that one instance is shared by every
    // later caller.
    single(definition = UserManagerFactory)
    single(definition = TicketsRefundManagerFactory)
    single(definition = UserBankAccountManagerFactory)
    single(definition = FlashUserManagerFactory)
    single(definition = BarcodeManagerFactory)
    single(definition = CovidManagerFactory)
    single(definition = CovidUIManagerFactory)
    single(definition = NotificationsManagerFactory)
    single(definition = GeoManagerFactory)
    single(definition = LocationManagerFactory)
}
