package com.galrotro.android.sdk.dagger.modules;

import com.galrotro.android.auth.AccessTokenInterceptor;
import com.galrotro.android.contract.AccessTokenProvider;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.annotation.processing.Generated;
import javax.inject.Provider;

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
public final class SdkInterceptorModule_Companion_ProvidesAccessTokenInterceptorFactory implements Factory<AccessTokenInterceptor> {
  private final Provider<AccessTokenProvider> accessTokenProviderProvider;

  public SdkInterceptorModule_Companion_ProvidesAccessTokenInterceptorFactory(Provider<AccessTokenProvider> accessTokenProviderProvider) {
    this.accessTokenProviderProvider = accessTokenProviderProvider;
  }

  @Override
  public AccessTokenInterceptor get() {
    return providesAccessTokenInterceptor(accessTokenProviderProvider.get());
  }

  public static SdkInterceptorModule_Companion_ProvidesAccessTokenInterceptorFactory create(Provider<AccessTokenProvider> accessTokenProviderProvider) {
    return new SdkInterceptorModule_Companion_ProvidesAccessTokenInterceptorFactory(accessTokenProviderProvider);
  }

  public static AccessTokenInterceptor providesAccessTokenInterceptor(AccessTokenProvider accessTokenProvider) {
    return Preconditions.checkNotNullFromProvides(SdkInterceptorModule.Companion.providesAccessTokenInterceptor(accessTokenProvider));
  }
}
