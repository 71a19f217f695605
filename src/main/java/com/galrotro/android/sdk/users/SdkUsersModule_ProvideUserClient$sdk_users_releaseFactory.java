package com.galrotro.android.sdk.users;

import android.content.Context;
import com.galrotro.android.contract.CoreGalroTroApi;
import com.galrotro.android.sdk.auth.SdkAuthController;
import com.galrotro.android.sdk.user.UserClient;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.annotation.processing.Generated;
import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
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
public final class SdkUsersModule_ProvideUserClient$sdk_users_releaseFactory implements Factory<UserClient> {
  private final SdkUsersModule module;

  private final Provider<Context> contextProvider;

  private final Provider<SdkAuthController> sdkAuthControllerProvider;

  private final Provider<CoreGalroTroApi> apiProvider;

  public SdkUsersModule_ProvideUserClient$sdk_users_releaseFactory(SdkUsersModule module,
      Provider<Context> contextProvider, Provider<SdkAuthController> sdkAuthControllerProvider,
      Provider<CoreGalroTroApi> apiProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.sdkAuthControllerProvider = sdkAuthControllerProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public UserClient get() {
    return provideUserClient$sdk_users_release(module, contextProvider.get(), sdkAuthControllerProvider.get(), apiProvider.get());
  }

  public static SdkUsersModule_ProvideUserClient$sdk_users_releaseFactory create(
      SdkUsersModule module, Provider<Context> contextProvider,
      Provider<SdkAuthController> sdkAuthControllerProvider,
      Provider<CoreGalroTroApi> apiProvider) {
    return new SdkUsersModule_ProvideUserClient$sdk_users_releaseFactory(module, contextProvider, sdkAuthControllerProvider, apiProvider);
  }

  public static UserClient provideUserClient$sdk_users_release(SdkUsersModule instance,
      Context context, SdkAuthController sdkAuthController, CoreGalroTroApi api) {
    return Preconditions.checkNotNullFromProvides(instance.provideUserClient$sdk_users_release(context, sdkAuthController, api));
  }
}
