package com.galrotro.android.sdk.dagger.modules;

import android.content.Context;
import android.net.ConnectivityManager;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.annotation.processing.Generated;
import javax.inject.Provider;

@ScopeMetadata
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
public final class SdkNetworkModule_ProvideConnectivityManager$sdk_api_releaseFactory implements Factory<ConnectivityManager> {
  private final SdkNetworkModule module;

  private final Provider<Context> contextProvider;

  public SdkNetworkModule_ProvideConnectivityManager$sdk_api_releaseFactory(SdkNetworkModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ConnectivityManager get() {
    return provideConnectivityManager$sdk_api_release(module, contextProvider.get());
  }

  public static SdkNetworkModule_ProvideConnectivityManager$sdk_api_releaseFactory create(
      SdkNetworkModule module, Provider<Context> contextProvider) {
    return new SdkNetworkModule_ProvideConnectivityManager$sdk_api_releaseFactory(module, contextProvider);
  }

  public static ConnectivityManager provideConnectivityManager$sdk_api_release(
      SdkNetworkModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideConnectivityManager$sdk_api_release(context));
  }
}
