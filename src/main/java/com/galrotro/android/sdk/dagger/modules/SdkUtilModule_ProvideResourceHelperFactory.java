package com.galrotro.android.sdk.dagger.modules;

import android.content.Context;
import com.galrotro.android.common.ResourcesHelper;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.annotation.processing.Generated;
import javax.inject.Provider;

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
public final class SdkUtilModule_ProvideResourceHelperFactory implements Factory<ResourcesHelper> {
  private final SdkUtilModule module;

  private final Provider<Context> contextProvider;

  public SdkUtilModule_ProvideResourceHelperFactory(SdkUtilModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ResourcesHelper get() {
    return provideResourceHelper(module, contextProvider.get());
  }

  public static SdkUtilModule_ProvideResourceHelperFactory create(SdkUtilModule module,
      Provider<Context> contextProvider) {
    return new SdkUtilModule_ProvideResourceHelperFactory(module, contextProvider);
  }

  public static ResourcesHelper provideResourceHelper(SdkUtilModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideResourceHelper(context));
  }
}
