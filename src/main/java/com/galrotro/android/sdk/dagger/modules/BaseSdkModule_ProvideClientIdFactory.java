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
public final class BaseSdkModule_ProvideClientIdFactory implements Factory<String> {
  private final BaseSdkModule module;

  public BaseSdkModule_ProvideClientIdFactory(BaseSdkModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideClientId(module);
  }

  public static BaseSdkModule_ProvideClientIdFactory create(BaseSdkModule module) {
    return new BaseSdkModule_ProvideClientIdFactory(module);
  }

  public static String provideClientId(BaseSdkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideClientId());
  }
}
