/*
 * Supplies Coil's ImageLoader, built from the application context, and wraps that loader together
 * with the same context in CoilSgImageLoader, which is the SgImageLoader the rest of the SDK
 * receives.
 */
package com.galrotro.android.sdk.dagger.modules

import android.content.Context
import coil.ImageLoader
import com.galrotro.android.image.CoilSgImageLoader
import com.galrotro.android.image.core.SgImageLoader
import dagger.Module
import dagger.Provides
import dagger.Reusable
import javax.inject.Named

/**
 * Images load through Coil.
 */
@Module
object SdkImageLoadingModule {
    @Provides
    @Reusable
    @JvmName("provideImageLoader\$sdk_api_release")
    internal fun provideImageLoader(@Named("application_context") context: Context): ImageLoader = ImageLoader(context)

    @Provides
    @Reusable
    @JvmName("provideSgImageLoader\$sdk_api_release")
    internal fun provideSgImageLoader(
        @Named("application_context") context: Context,
        imageLoader: ImageLoader,
    ): SgImageLoader = CoilSgImageLoader(context, imageLoader)
}
