package com.galrotro.android.sdk.dagger.modules;

import android.app.Application;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.annotation.processing.Generated;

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
public final class BaseSdkModule_ProvideApplicationFactory implements Factory<Application> {
  private final BaseSdkModule module;

  public BaseSdkModule_ProvideApplicationFactory(BaseSdkModule module) {
    this.module = module;
  }

  @Override
  public Application get() {
    return provideApplication(module);
  }

  public static BaseSdkModule_ProvideApplicationFactory create(BaseSdkModule module) {
    return new BaseSdkModule_ProvideApplicationFactory(module);
  }

  public static Application provideApplication(BaseSdkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideApplication());
  }
}
