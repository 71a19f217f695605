package com.galrotro.android.sdk.dagger.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import java.util.List;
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
public final class BaseSdkModule_ProvideOauthScopeFactory implements Factory<List<String>> {
  private final BaseSdkModule module;

  public BaseSdkModule_ProvideOauthScopeFactory(BaseSdkModule module) {
    this.module = module;
  }

  @Override
  public List<String> get() {
    return provideOauthScope(module);
  }

  public static BaseSdkModule_ProvideOauthScopeFactory create(BaseSdkModule module) {
    return new BaseSdkModule_ProvideOauthScopeFactory(module);
  }

  public static List<String> provideOauthScope(BaseSdkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideOauthScope());
  }
}
