package com.galrotro.android.sdk.dagger.modules;

import android.content.Context;
import com.galrotro.android.contract.AccessTokenProvider;
import com.galrotro.android.contract.Logger;
import com.galrotro.android.sdk.network.SdkApi;
import io.reactivex.Scheduler;
import java.util.List;
import java.util.UUID;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.annotation.processing.Generated;
import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({"javax.inject.Named", "com.galrotro.android.auth.SessionId"})
@DaggerGenerated
@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SdkApiModule_Companion_ProvideSdkApiFactory implements Factory<SdkApi> {
  private final Provider<Context> contextProvider;

  private final Provider<String> clientIdProvider;

  private final Provider<UUID> sessionIdProvider;

  private final Provider<HttpUrl> baseUrlProvider;

  private final Provider<AccessTokenProvider> accessTokenProviderProvider;

  private final Provider<Scheduler> apiSchedulerProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<List<Interceptor>> interceptorsProvider;

  public SdkApiModule_Companion_ProvideSdkApiFactory(Provider<Context> contextProvider, Provider<String> clientIdProvider, Provider<UUID> sessionIdProvider, Provider<HttpUrl> baseUrlProvider, Provider<AccessTokenProvider> accessTokenProviderProvider, Provider<Scheduler> apiSchedulerProvider, Provider<Logger> loggerProvider, Provider<List<Interceptor>> interceptorsProvider) {
    this.contextProvider = contextProvider;
    this.clientIdProvider = clientIdProvider;
    this.sessionIdProvider = sessionIdProvider;
    this.baseUrlProvider = baseUrlProvider;
    this.accessTokenProviderProvider = accessTokenProviderProvider;
    this.apiSchedulerProvider = apiSchedulerProvider;
    this.loggerProvider = loggerProvider;
    this.interceptorsProvider = interceptorsProvider;
  }

  @Override
  public SdkApi get() {
    return provideSdkApi(contextProvider.get(), clientIdProvider.get(), sessionIdProvider.get(), baseUrlProvider.get(), accessTokenProviderProvider.get(), apiSchedulerProvider.get(), loggerProvider.get(), interceptorsProvider.get());
  }

  public static SdkApiModule_Companion_ProvideSdkApiFactory create(Provider<Context> contextProvider, Provider<String> clientIdProvider, Provider<UUID> sessionIdProvider, Provider<HttpUrl> baseUrlProvider, Provider<AccessTokenProvider> accessTokenProviderProvider, Provider<Scheduler> apiSchedulerProvider, Provider<Logger> loggerProvider, Provider<List<Interceptor>> interceptorsProvider) {
    return new SdkApiModule_Companion_ProvideSdkApiFactory(contextProvider, clientIdProvider, sessionIdProvider, baseUrlProvider, accessTokenProviderProvider, apiSchedulerProvider, loggerProvider, interceptorsProvider);
  }

  public static SdkApi provideSdkApi(Context context, String clientId, UUID sessionId, HttpUrl baseUrl, AccessTokenProvider accessTokenProvider, Scheduler apiScheduler, Logger logger, List<Interceptor> interceptors) {
    return Preconditions.checkNotNullFromProvides(SdkApiModule.Companion.provideSdkApi(context, clientId, sessionId, baseUrl, accessTokenProvider, apiScheduler, logger, interceptors));
  }
}
