package com.galrotro.android.sdk.auth.sync;

import com.galrotro.android.contract.AuthController;
import com.galrotro.android.contract.CoreGalroTroApi;
import com.galrotro.android.contract.Logger;
import com.galrotro.android.work.LifecycleBoundWorker_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.annotation.processing.Generated;
import javax.inject.Provider;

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
public final class AuthUserSyncWorker_MembersInjector implements MembersInjector<AuthUserSyncWorker> {
  private final Provider<Logger> loggerProvider;

  private final Provider<AuthController> authControllerProvider;

  private final Provider<CoreGalroTroApi> coreGalroTroApiProvider;

  public AuthUserSyncWorker_MembersInjector(Provider<Logger> loggerProvider, Provider<AuthController> authControllerProvider, Provider<CoreGalroTroApi> coreGalroTroApiProvider) {
    this.loggerProvider = loggerProvider;
    this.authControllerProvider = authControllerProvider;
    this.coreGalroTroApiProvider = coreGalroTroApiProvider;
  }

  public static MembersInjector<AuthUserSyncWorker> create(Provider<Logger> loggerProvider, Provider<AuthController> authControllerProvider, Provider<CoreGalroTroApi> coreGalroTroApiProvider) {
    return new AuthUserSyncWorker_MembersInjector(loggerProvider, authControllerProvider, coreGalroTroApiProvider);
  }

  @Override
  public void injectMembers(AuthUserSyncWorker instance) {
    LifecycleBoundWorker_MembersInjector.injectLogger(instance, loggerProvider.get());
    injectAuthController(instance, authControllerProvider.get());
    injectCoreGalroTroApi(instance, coreGalroTroApiProvider.get());
  }

  @InjectedFieldSignature("com.galrotro.android.sdk.auth.sync.AuthUserSyncWorker.authController")
  public static void injectAuthController(AuthUserSyncWorker instance, AuthController authController) {
    instance.authController = authController;
  }

  @InjectedFieldSignature("com.galrotro.android.sdk.auth.sync.AuthUserSyncWorker.coreGalroTroApi")
  public static void injectCoreGalroTroApi(AuthUserSyncWorker instance, CoreGalroTroApi coreGalroTroApi) {
    instance.coreGalroTroApi = coreGalroTroApi;
  }
}
