package com.galrotro.android.sdk.users;

import com.galrotro.android.contract.AuthController;
import com.galrotro.android.contract.CoreGalroTroApi;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory;
import com.galrotro.android.users.AccountRepository;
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
public final class SdkUsersModule_ProvideAccountRepository$sdk_users_releaseFactory implements Factory<AccountRepository> {
  private final SdkUsersModule module;

  private final Provider<CoreGalroTroApi> apiProvider;

  private final Provider<AuthController> authControllerProvider;

  private final Provider<RxSchedulerFactory> rxSchedulerFactoryProvider;

  public SdkUsersModule_ProvideAccountRepository$sdk_users_releaseFactory(SdkUsersModule module,
      Provider<CoreGalroTroApi> apiProvider, Provider<AuthController> authControllerProvider,
      Provider<RxSchedulerFactory> rxSchedulerFactoryProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.authControllerProvider = authControllerProvider;
    this.rxSchedulerFactoryProvider = rxSchedulerFactoryProvider;
  }

  @Override
  public AccountRepository get() {
    return provideAccountRepository$sdk_users_release(module, apiProvider.get(), authControllerProvider.get(), rxSchedulerFactoryProvider.get());
  }

  public static SdkUsersModule_ProvideAccountRepository$sdk_users_releaseFactory create(
      SdkUsersModule module, Provider<CoreGalroTroApi> apiProvider,
      Provider<AuthController> authControllerProvider,
      Provider<RxSchedulerFactory> rxSchedulerFactoryProvider) {
    return new SdkUsersModule_ProvideAccountRepository$sdk_users_releaseFactory(module, apiProvider, authControllerProvider, rxSchedulerFactoryProvider);
  }

  public static AccountRepository provideAccountRepository$sdk_users_release(
      SdkUsersModule instance, CoreGalroTroApi api, AuthController authController,
      RxSchedulerFactory rxSchedulerFactory) {
    return Preconditions.checkNotNullFromProvides(instance.provideAccountRepository$sdk_users_release(api, authController, rxSchedulerFactory));
  }
}
