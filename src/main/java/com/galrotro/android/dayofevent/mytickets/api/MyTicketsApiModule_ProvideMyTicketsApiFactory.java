package com.galrotro.android.dayofevent.mytickets.api;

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
public final class MyTicketsApiModule_ProvideMyTicketsApiFactory implements Factory<MyTicketsBuzzfeedApi> {
  private final MyTicketsApiModule module;

  private final Provider<CoreGalroTroApi> apiProvider;

  public MyTicketsApiModule_ProvideMyTicketsApiFactory(MyTicketsApiModule module, Provider<CoreGalroTroApi> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public MyTicketsBuzzfeedApi get() {
    return provideMyTicketsApi(module, apiProvider.get());
  }

  public static MyTicketsApiModule_ProvideMyTicketsApiFactory create(MyTicketsApiModule module, Provider<CoreGalroTroApi> apiProvider) {
    return new MyTicketsApiModule_ProvideMyTicketsApiFactory(module, apiProvider);
  }

  public static MyTicketsBuzzfeedApi provideMyTicketsApi(MyTicketsApiModule instance, CoreGalroTroApi api) {
    return Preconditions.checkNotNullFromProvides(instance.provideMyTicketsApi(api));
  }
}
