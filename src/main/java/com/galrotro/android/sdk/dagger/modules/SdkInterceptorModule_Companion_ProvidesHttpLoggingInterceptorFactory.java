package com.galrotro.android.sdk.dagger.modules;

import com.galrotro.android.contract.Logger;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.annotation.processing.Generated;
import javax.inject.Provider;
import okhttp3.logging.HttpLoggingInterceptor;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SdkInterceptorModule_Companion_ProvidesHttpLoggingInterceptorFactory implements Factory<HttpLoggingInterceptor> {
  private final Provider<Logger> loggerProvider;

  public SdkInterceptorModule_Companion_ProvidesHttpLoggingInterceptorFactory(Provider<Logger> loggerProvider) {
    this.loggerProvider = loggerProvider;
  }

  @Override
  public HttpLoggingInterceptor get() {
    return providesHttpLoggingInterceptor(loggerProvider.get());
  }

  public static SdkInterceptorModule_Companion_ProvidesHttpLoggingInterceptorFactory create(Provider<Logger> loggerProvider) {
    return new SdkInterceptorModule_Companion_ProvidesHttpLoggingInterceptorFactory(loggerProvider);
  }

  public static HttpLoggingInterceptor providesHttpLoggingInterceptor(Logger logger) {
    return Preconditions.checkNotNullFromProvides(SdkInterceptorModule.Companion.providesHttpLoggingInterceptor(logger));
  }
}
