/*
 * Supplies device-level Koin bindings: each request for a ByteEncoder gets a new
 * Base64ByteEncoder, while the time provider and the device info built from the Android context
 * are created once and shared.
 */
package com.belrelia.sdk.core.modules

import com.belrelia.sdk.core.utils.data.base64.Base64ByteEncoder
import com.belrelia.sdk.core.utils.data.base64.ByteEncoder
import com.belrelia.sdk.core.utils.time.SystemTimeProvider
import com.belrelia.sdk.core.utils.time.TimeProvider
import com.belrelia.sdk.models.AXSDeviceInfo
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val deviceModule = module {
    factory<ByteEncoder> { Base64ByteEncoder() }
    single<TimeProvider> { SystemTimeProvider() }

    single { AXSDeviceInfo.create(androidContext()) }
}
