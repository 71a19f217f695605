package com.galrotro.android.sdk.auth;


import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.annotation.processing.Generated;
import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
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
public final class OAuthClientModule_Companion_ProvideSdkAuthController$sdk_auth_releaseFactory implements Factory<SdkAuthController> {
  private final Provider<SdkAuthControllerImpl> sdkAuthControllerProvider;

  public OAuthClientModule_Companion_ProvideSdkAuthController$sdk_auth_releaseFactory(Provider<SdkAuthControllerImpl> sdkAuthControllerProvider) {
    this.sdkAuthControllerProvider = sdkAuthControllerProvider;
  }

  @Override
  public SdkAuthController get() {
    return provideSdkAuthController$sdk_auth_release(sdkAuthControllerProvider.get());
  }

  public static OAuthClientModule_Companion_ProvideSdkAuthController$sdk_auth_releaseFactory create(Provider<SdkAuthControllerImpl> sdkAuthControllerProvider) {
    return new OAuthClientModule_Companion_ProvideSdkAuthController$sdk_auth_releaseFactory(sdkAuthControllerProvider);
  }

  public static SdkAuthController provideSdkAuthController$sdk_auth_release(Object sdkAuthController) {
    return Preconditions.checkNotNullFromProvides(OAuthClientModule.Companion.provideSdkAuthController$sdk_auth_release((SdkAuthControllerImpl) sdkAuthController));
  }
}
