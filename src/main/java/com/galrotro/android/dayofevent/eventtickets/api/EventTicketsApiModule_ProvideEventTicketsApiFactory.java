package com.galrotro.android.dayofevent.eventtickets.api;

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
public final class EventTicketsApiModule_ProvideEventTicketsApiFactory implements Factory<EventTicketsApi> {
  private final EventTicketsApiModule module;

  private final Provider<CoreGalroTroApi> apiProvider;

  public EventTicketsApiModule_ProvideEventTicketsApiFactory(EventTicketsApiModule module,
      Provider<CoreGalroTroApi> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public EventTicketsApi get() {
    return provideEventTicketsApi(module, apiProvider.get());
  }

  public static EventTicketsApiModule_ProvideEventTicketsApiFactory create(
      EventTicketsApiModule module, Provider<CoreGalroTroApi> apiProvider) {
    return new EventTicketsApiModule_ProvideEventTicketsApiFactory(module, apiProvider);
  }

  public static EventTicketsApi provideEventTicketsApi(EventTicketsApiModule instance,
      CoreGalroTroApi api) {
    return Preconditions.checkNotNullFromProvides(instance.provideEventTicketsApi(api));
  }
}
