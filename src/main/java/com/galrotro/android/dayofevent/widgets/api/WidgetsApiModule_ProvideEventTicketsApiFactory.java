package com.galrotro.android.dayofevent.widgets.api;

import com.galrotro.android.contract.CoreGalroTroApi;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.annotation.processing.Generated;
import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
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
public final class WidgetsApiModule_ProvideEventTicketsApiFactory implements Factory<WidgetsApi> {
  private final WidgetsApiModule module;

  private final Provider<CoreGalroTroApi> apiProvider;

  public WidgetsApiModule_ProvideEventTicketsApiFactory(WidgetsApiModule module,
      Provider<CoreGalroTroApi> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public WidgetsApi get() {
    return provideEventTicketsApi(module, apiProvider.get());
  }

  public static WidgetsApiModule_ProvideEventTicketsApiFactory create(WidgetsApiModule module,
      Provider<CoreGalroTroApi> apiProvider) {
    return new WidgetsApiModule_ProvideEventTicketsApiFactory(module, apiProvider);
  }

  public static WidgetsApi provideEventTicketsApi(WidgetsApiModule instance, CoreGalroTroApi api) {
    return Preconditions.checkNotNullFromProvides(instance.provideEventTicketsApi(api));
  }
}
