package com.galrotro.android.sdk.auth;

import com.galrotro.android.contract.AuthLogoutController;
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
public final class OAuthClientModule_Companion_ProvideAuthLogoutController$sdk_auth_releaseFactory implements Factory<AuthLogoutController> {
  private final Provider<SdkAuthControllerImpl> authControllerProvider;

  public OAuthClientModule_Companion_ProvideAuthLogoutController$sdk_auth_releaseFactory(Provider<SdkAuthControllerImpl> authControllerProvider) {
    this.authControllerProvider = authControllerProvider;
  }

  @Override
  public AuthLogoutController get() {
    return provideAuthLogoutController$sdk_auth_release(authControllerProvider.get());
  }

  public static OAuthClientModule_Companion_ProvideAuthLogoutController$sdk_auth_releaseFactory create(Provider<SdkAuthControllerImpl> authControllerProvider) {
    return new OAuthClientModule_Companion_ProvideAuthLogoutController$sdk_auth_releaseFactory(authControllerProvider);
  }

  public static AuthLogoutController provideAuthLogoutController$sdk_auth_release(Object authController) {
    return Preconditions.checkNotNullFromProvides(OAuthClientModule.Companion.provideAuthLogoutController$sdk_auth_release((SdkAuthControllerImpl) authController));
  }
}
