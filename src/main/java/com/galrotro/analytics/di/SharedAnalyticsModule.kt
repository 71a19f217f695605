package com.galrotro.analytics.di

import dagger.Module

/**
 * Analytics bindings shared with the host; the SDK's own analytics are DummyModule's.
 */
@Module
object SharedAnalyticsModule
