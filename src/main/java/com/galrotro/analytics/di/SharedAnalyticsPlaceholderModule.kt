package com.galrotro.analytics.di

import dagger.Module

/** The application graph binds no shared analytics of its own; the SDK's graph reports them. */
@Module
class SharedAnalyticsPlaceholderModule
