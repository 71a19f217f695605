/*
 * Registers Koin singletons so the whole app shares one RudderStack-backed analytics provider,
 * configured from Android string resources, and one error tracker that writes to the log.
 */
package com.belrelia.sdk.analytics

import com.belrelia.sdk.analytics.errors.AXSErrorTracker
import com.belrelia.sdk.analytics.errors.LogErrorTracker
import com.belrelia.sdk.analytics.rudderstack.RudderStackAnalyticsProvider
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/**
 * Koin module for analytics
 */
val analyticsModule = module {

    single<AnalyticsProvider> {
        RudderStackAnalyticsProvider(
            context = androidContext(),
            writeKey = androidContext().getString(R.string.axs_rudder_write_key),
            dataPlaneUrl = androidContext().getString(R.string.axs_rudder_data_plane_url)
        )
    }

    // LogErrorTracker keeps no state, so one shared instance is enough.
    single<AXSErrorTracker> { LogErrorTracker() }
}
