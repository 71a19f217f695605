package com.galrotro.android.sdk.dagger.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.annotation.processing.Generated;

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
public final class BaseSdkModule_ProvideSdkVersionFactory implements Factory<String> {
  private final BaseSdkModule module;

  public BaseSdkModule_ProvideSdkVersionFactory(BaseSdkModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideSdkVersion(module);
  }

  public static BaseSdkModule_ProvideSdkVersionFactory create(BaseSdkModule module) {
    return new BaseSdkModule_ProvideSdkVersionFactory(module);
  }

  public static String provideSdkVersion(BaseSdkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideSdkVersion());
  }
}
