package com.galrotro.android.sdk.dagger.modules;

import android.content.Context;
import coil.ImageLoader;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.annotation.processing.Generated;
import javax.inject.Provider;

@ScopeMetadata("dagger.Reusable")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SdkImageLoadingModule_ProvideImageLoader$sdk_api_releaseFactory implements Factory<ImageLoader> {
  private final Provider<Context> contextProvider;

  public SdkImageLoadingModule_ProvideImageLoader$sdk_api_releaseFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ImageLoader get() {
    return provideImageLoader$sdk_api_release(contextProvider.get());
  }

  public static SdkImageLoadingModule_ProvideImageLoader$sdk_api_releaseFactory create(Provider<Context> contextProvider) {
    return new SdkImageLoadingModule_ProvideImageLoader$sdk_api_releaseFactory(contextProvider);
  }

  public static ImageLoader provideImageLoader$sdk_api_release(Context context) {
    return Preconditions.checkNotNullFromProvides(SdkImageLoadingModule.INSTANCE.provideImageLoader$sdk_api_release(context));
  }
}
