package com.belrelia.sdk.ui

import org.koin.core.module.Module

// The module bodies of SDKUIKoinModules.kt, each joined to the wiring object that holds its
// definitions.
internal fun Module.SDKUIModuleBlock() = SDKUIModuleInit(this)

internal fun Module.SDKUITicketsModuleBlock() = sdkUITicketsModuleLambda()

internal fun Module.SDKUIAccountModuleBlock() = SdkUiAccountModule(this)

internal fun Module.SDKUIAuthModuleBlock() = SDKUIAuthModule(this)
