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
public final class OAuthClientModule_Companion_ProvidesOAuthClientPrivate$sdk_auth_releaseFactory implements Factory<OAuthClientPrivate> {
  private final Provider<OAuthClientImpl> oAuthClientProvider;

  public OAuthClientModule_Companion_ProvidesOAuthClientPrivate$sdk_auth_releaseFactory(Provider<OAuthClientImpl> oAuthClientProvider) {
    this.oAuthClientProvider = oAuthClientProvider;
  }

  @Override
  public OAuthClientPrivate get() {
    return providesOAuthClientPrivate$sdk_auth_release(oAuthClientProvider.get());
  }

  public static OAuthClientModule_Companion_ProvidesOAuthClientPrivate$sdk_auth_releaseFactory create(Provider<OAuthClientImpl> oAuthClientProvider) {
    return new OAuthClientModule_Companion_ProvidesOAuthClientPrivate$sdk_auth_releaseFactory(oAuthClientProvider);
  }

  public static OAuthClientPrivate providesOAuthClientPrivate$sdk_auth_release(OAuthClientImpl oAuthClient) {
    return Preconditions.checkNotNullFromProvides(OAuthClientModule.Companion.providesOAuthClientPrivate$sdk_auth_release(oAuthClient));
  }
}
