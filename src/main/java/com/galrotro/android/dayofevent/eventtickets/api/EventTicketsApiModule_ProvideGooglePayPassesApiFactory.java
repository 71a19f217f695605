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
public final class EventTicketsApiModule_ProvideGooglePayPassesApiFactory implements Factory<GooglePayPassesApi> {
  private final EventTicketsApiModule module;

  private final Provider<CoreGalroTroApi> apiProvider;

  public EventTicketsApiModule_ProvideGooglePayPassesApiFactory(EventTicketsApiModule module,
      Provider<CoreGalroTroApi> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public GooglePayPassesApi get() {
    return provideGooglePayPassesApi(module, apiProvider.get());
  }

  public static EventTicketsApiModule_ProvideGooglePayPassesApiFactory create(
      EventTicketsApiModule module, Provider<CoreGalroTroApi> apiProvider) {
    return new EventTicketsApiModule_ProvideGooglePayPassesApiFactory(module, apiProvider);
  }

  public static GooglePayPassesApi provideGooglePayPassesApi(EventTicketsApiModule instance,
      CoreGalroTroApi api) {
    return Preconditions.checkNotNullFromProvides(instance.provideGooglePayPassesApi(api));
  }
}
