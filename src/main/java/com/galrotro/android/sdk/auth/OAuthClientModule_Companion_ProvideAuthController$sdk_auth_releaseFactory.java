package com.galrotro.android.sdk.auth;

import com.galrotro.android.contract.AuthController;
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
public final class OAuthClientModule_Companion_ProvideAuthController$sdk_auth_releaseFactory implements Factory<AuthController> {
  private final Provider<SdkAuthControllerImpl> authControllerProvider;

  public OAuthClientModule_Companion_ProvideAuthController$sdk_auth_releaseFactory(Provider<SdkAuthControllerImpl> authControllerProvider) {
    this.authControllerProvider = authControllerProvider;
  }

  @Override
  public AuthController get() {
    return provideAuthController$sdk_auth_release(authControllerProvider.get());
  }

  public static OAuthClientModule_Companion_ProvideAuthController$sdk_auth_releaseFactory create(Provider<SdkAuthControllerImpl> authControllerProvider) {
    return new OAuthClientModule_Companion_ProvideAuthController$sdk_auth_releaseFactory(authControllerProvider);
  }

  public static AuthController provideAuthController$sdk_auth_release(Object authController) {
    return Preconditions.checkNotNullFromProvides(OAuthClientModule.Companion.provideAuthController$sdk_auth_release((SdkAuthControllerImpl) authController));
  }
}
