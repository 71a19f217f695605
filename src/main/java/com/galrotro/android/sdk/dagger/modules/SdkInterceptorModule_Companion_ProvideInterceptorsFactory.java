package com.galrotro.android.sdk.dagger.modules;

import com.galrotro.android.auth.AccessTokenInterceptor;
import com.galrotro.android.common.ClientIdAndAppVersionInterceptor;
import com.galrotro.android.contract.GalroTroApiTwoPrefixNetworkInterceptor;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import java.util.List;
import javax.annotation.processing.Generated;
import javax.inject.Provider;
import okhttp3.Interceptor;
import okhttp3.logging.HttpLoggingInterceptor;

@ScopeMetadata("dagger.Reusable")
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
public final class SdkInterceptorModule_Companion_ProvideInterceptorsFactory implements Factory<List<Interceptor>> {
  private final Provider<AccessTokenInterceptor> accessTokenInterceptorProvider;

  private final Provider<ClientIdAndAppVersionInterceptor> clientIdAndAppVersionInterceptorProvider;

  private final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

  private final Provider<GalroTroApiTwoPrefixNetworkInterceptor> galroTroApiTwoPrefixNetworkInterceptorProvider;

  public SdkInterceptorModule_Companion_ProvideInterceptorsFactory(Provider<AccessTokenInterceptor> accessTokenInterceptorProvider, Provider<ClientIdAndAppVersionInterceptor> clientIdAndAppVersionInterceptorProvider, Provider<HttpLoggingInterceptor> loggingInterceptorProvider, Provider<GalroTroApiTwoPrefixNetworkInterceptor> galroTroApiTwoPrefixNetworkInterceptorProvider) {
    this.accessTokenInterceptorProvider = accessTokenInterceptorProvider;
    this.clientIdAndAppVersionInterceptorProvider = clientIdAndAppVersionInterceptorProvider;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
    this.galroTroApiTwoPrefixNetworkInterceptorProvider = galroTroApiTwoPrefixNetworkInterceptorProvider;
  }

  @Override
  public List<Interceptor> get() {
    return provideInterceptors(accessTokenInterceptorProvider.get(), clientIdAndAppVersionInterceptorProvider.get(), loggingInterceptorProvider.get(), galroTroApiTwoPrefixNetworkInterceptorProvider.get());
  }

  public static SdkInterceptorModule_Companion_ProvideInterceptorsFactory create(Provider<AccessTokenInterceptor> accessTokenInterceptorProvider, Provider<ClientIdAndAppVersionInterceptor> clientIdAndAppVersionInterceptorProvider, Provider<HttpLoggingInterceptor> loggingInterceptorProvider, Provider<GalroTroApiTwoPrefixNetworkInterceptor> galroTroApiTwoPrefixNetworkInterceptorProvider) {
    return new SdkInterceptorModule_Companion_ProvideInterceptorsFactory(accessTokenInterceptorProvider, clientIdAndAppVersionInterceptorProvider, loggingInterceptorProvider, galroTroApiTwoPrefixNetworkInterceptorProvider);
  }

  public static List<Interceptor> provideInterceptors(AccessTokenInterceptor accessTokenInterceptor, ClientIdAndAppVersionInterceptor clientIdAndAppVersionInterceptor, HttpLoggingInterceptor loggingInterceptor, GalroTroApiTwoPrefixNetworkInterceptor galroTroApiTwoPrefixNetworkInterceptor) {
    return Preconditions.checkNotNullFromProvides(SdkInterceptorModule.Companion.provideInterceptors(accessTokenInterceptor, clientIdAndAppVersionInterceptor, loggingInterceptor, galroTroApiTwoPrefixNetworkInterceptor));
  }
}
