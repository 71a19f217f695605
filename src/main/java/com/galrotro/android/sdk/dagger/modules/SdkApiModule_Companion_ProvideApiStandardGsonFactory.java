package com.galrotro.android.sdk.dagger.modules;

import com.google.gson.Gson;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.annotation.processing.Generated;

@ScopeMetadata("javax.inject.Singleton")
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
public final class SdkApiModule_Companion_ProvideApiStandardGsonFactory implements Factory<Gson> {
  @Override
  public Gson get() {
    return provideApiStandardGson();
  }

  public static SdkApiModule_Companion_ProvideApiStandardGsonFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Gson provideApiStandardGson() {
    return Preconditions.checkNotNullFromProvides(SdkApiModule.Companion.provideApiStandardGson());
  }

  private static final class InstanceHolder {
    private static final SdkApiModule_Companion_ProvideApiStandardGsonFactory INSTANCE = new SdkApiModule_Companion_ProvideApiStandardGsonFactory();
  }
}
