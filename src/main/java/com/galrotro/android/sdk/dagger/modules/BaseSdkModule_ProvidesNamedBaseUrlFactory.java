package com.galrotro.android.sdk.dagger.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.annotation.processing.Generated;
import javax.inject.Provider;
import okhttp3.HttpUrl;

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
public final class BaseSdkModule_ProvidesNamedBaseUrlFactory implements Factory<HttpUrl> {
  private final BaseSdkModule module;

  private final Provider<HttpUrl> baseUrlProvider;

  public BaseSdkModule_ProvidesNamedBaseUrlFactory(BaseSdkModule module,
      Provider<HttpUrl> baseUrlProvider) {
    this.module = module;
    this.baseUrlProvider = baseUrlProvider;
  }

  @Override
  public HttpUrl get() {
    return providesNamedBaseUrl(module, baseUrlProvider.get());
  }

  public static BaseSdkModule_ProvidesNamedBaseUrlFactory create(BaseSdkModule module,
      Provider<HttpUrl> baseUrlProvider) {
    return new BaseSdkModule_ProvidesNamedBaseUrlFactory(module, baseUrlProvider);
  }

  public static HttpUrl providesNamedBaseUrl(BaseSdkModule instance, HttpUrl baseUrl) {
    return Preconditions.checkNotNullFromProvides(instance.providesNamedBaseUrl(baseUrl));
  }
}
