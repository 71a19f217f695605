package com.galrotro.venue.commerce.sdk.di

import dagger.Module

/**
 * The SDK sells nothing at the venue (venue commerce is not part of it): no bindings.
 */
@Module
class SdkDummyVenueCommerceModule
