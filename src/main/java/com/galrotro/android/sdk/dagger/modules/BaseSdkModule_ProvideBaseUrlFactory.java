package com.galrotro.android.sdk.dagger.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.annotation.processing.Generated;
import okhttp3.HttpUrl;

@ScopeMetadata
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
public final class BaseSdkModule_ProvideBaseUrlFactory implements Factory<HttpUrl> {
  private final BaseSdkModule module;

  public BaseSdkModule_ProvideBaseUrlFactory(BaseSdkModule module) {
    this.module = module;
  }

  @Override
  public HttpUrl get() {
    return provideBaseUrl(module);
  }

  public static BaseSdkModule_ProvideBaseUrlFactory create(BaseSdkModule module) {
    return new BaseSdkModule_ProvideBaseUrlFactory(module);
  }

  public static HttpUrl provideBaseUrl(BaseSdkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideBaseUrl());
  }
}
