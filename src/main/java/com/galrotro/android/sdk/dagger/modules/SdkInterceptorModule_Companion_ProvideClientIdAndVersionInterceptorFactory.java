package com.galrotro.android.sdk.dagger.modules;

import com.galrotro.android.common.ClientIdAndAppVersionInterceptor;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import java.util.UUID;
import javax.annotation.processing.Generated;
import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata({"com.galrotro.android.auth.SessionId", "javax.inject.Named"})
@DaggerGenerated
@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SdkInterceptorModule_Companion_ProvideClientIdAndVersionInterceptorFactory implements Factory<ClientIdAndAppVersionInterceptor> {
  private final Provider<String> sdkVersionProvider;

  private final Provider<String> clientIdProvider;

  private final Provider<UUID> sessionIdProvider;

  public SdkInterceptorModule_Companion_ProvideClientIdAndVersionInterceptorFactory(Provider<String> sdkVersionProvider, Provider<String> clientIdProvider, Provider<UUID> sessionIdProvider) {
    this.sdkVersionProvider = sdkVersionProvider;
    this.clientIdProvider = clientIdProvider;
    this.sessionIdProvider = sessionIdProvider;
  }

  @Override
  public ClientIdAndAppVersionInterceptor get() {
    return provideClientIdAndVersionInterceptor(sdkVersionProvider.get(), clientIdProvider.get(), sessionIdProvider.get());
  }

  public static SdkInterceptorModule_Companion_ProvideClientIdAndVersionInterceptorFactory create(Provider<String> sdkVersionProvider, Provider<String> clientIdProvider, Provider<UUID> sessionIdProvider) {
    return new SdkInterceptorModule_Companion_ProvideClientIdAndVersionInterceptorFactory(sdkVersionProvider, clientIdProvider, sessionIdProvider);
  }

  public static ClientIdAndAppVersionInterceptor provideClientIdAndVersionInterceptor(String sdkVersion, String clientId, UUID sessionId) {
    return Preconditions.checkNotNullFromProvides(SdkInterceptorModule.Companion.provideClientIdAndVersionInterceptor(sdkVersion, clientId, sessionId));
  }
}
