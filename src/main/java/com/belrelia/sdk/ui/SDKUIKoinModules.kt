/*
 * Exposes four Koin modules, each built by running one of the SDK UI module blocks inside Koin's
 * module DSL.
 */
package com.belrelia.sdk.ui

import org.koin.dsl.module

val sdkUIModule = module { SDKUIModuleBlock() }
val sdkUITicketsModule = module { SDKUITicketsModuleBlock() }
val sdkUIAccountModule = module { SDKUIAccountModuleBlock() }
val sdkUIAuthModule = module { SDKUIAuthModuleBlock() }
