package com.galrotro.android.sdk.dagger.modules;

import android.content.Context;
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
public final class BaseSdkModule_ProvideContextFactory implements Factory<Context> {
  private final BaseSdkModule module;

  public BaseSdkModule_ProvideContextFactory(BaseSdkModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideContext(module);
  }

  public static BaseSdkModule_ProvideContextFactory create(BaseSdkModule module) {
    return new BaseSdkModule_ProvideContextFactory(module);
  }

  public static Context provideContext(BaseSdkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideContext());
  }
}
