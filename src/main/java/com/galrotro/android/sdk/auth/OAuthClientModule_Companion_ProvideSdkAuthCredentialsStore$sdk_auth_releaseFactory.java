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
public final class OAuthClientModule_Companion_ProvideSdkAuthCredentialsStore$sdk_auth_releaseFactory implements Factory<SdkAuthCredentialsStore> {
  private final Provider<SdkAuthCredentialsStoreImpl> sdkAuthCredentialsStoreProvider;

  public OAuthClientModule_Companion_ProvideSdkAuthCredentialsStore$sdk_auth_releaseFactory(Provider<SdkAuthCredentialsStoreImpl> sdkAuthCredentialsStoreProvider) {
    this.sdkAuthCredentialsStoreProvider = sdkAuthCredentialsStoreProvider;
  }

  @Override
  public SdkAuthCredentialsStore get() {
    return provideSdkAuthCredentialsStore$sdk_auth_release(sdkAuthCredentialsStoreProvider.get());
  }

  public static OAuthClientModule_Companion_ProvideSdkAuthCredentialsStore$sdk_auth_releaseFactory create(Provider<SdkAuthCredentialsStoreImpl> sdkAuthCredentialsStoreProvider) {
    return new OAuthClientModule_Companion_ProvideSdkAuthCredentialsStore$sdk_auth_releaseFactory(sdkAuthCredentialsStoreProvider);
  }

  public static SdkAuthCredentialsStore provideSdkAuthCredentialsStore$sdk_auth_release(Object sdkAuthCredentialsStore) {
    return Preconditions.checkNotNullFromProvides(OAuthClientModule.Companion.provideSdkAuthCredentialsStore$sdk_auth_release((SdkAuthCredentialsStoreImpl) sdkAuthCredentialsStore));
  }
}
