package com.belrelia.sdk.core.modules

import com.belrelia.sdk.cache.CacheManager
import com.belrelia.sdk.cache.SDKCacheManager
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/**
 * This module provides classes responsible for subtle caching within the sdk
 */
val cacheModule = module{
    // One shared instance, so all consumers read and write the same cache.
    single<CacheManager> { SDKCacheManager(androidContext()) }
}
