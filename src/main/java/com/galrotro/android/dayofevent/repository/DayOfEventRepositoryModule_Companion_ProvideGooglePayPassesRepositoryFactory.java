package com.galrotro.android.dayofevent.repository;

import com.galrotro.android.dayofevent.eventtickets.api.GooglePayPassesApi;
import com.galrotro.android.dayofevent.repository.eventtickets.GooglePayPassesRepository;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.annotation.processing.Generated;
import javax.inject.Provider;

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
public final class DayOfEventRepositoryModule_Companion_ProvideGooglePayPassesRepositoryFactory implements Factory<GooglePayPassesRepository> {
  private final Provider<GooglePayPassesApi> googlePayPassesApiProvider;

  private final Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider;

  public DayOfEventRepositoryModule_Companion_ProvideGooglePayPassesRepositoryFactory(Provider<GooglePayPassesApi> googlePayPassesApiProvider, Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider) {
    this.googlePayPassesApiProvider = googlePayPassesApiProvider;
    this.rxSchedulerFactoryProvider = rxSchedulerFactoryProvider;
  }

  @Override
  public GooglePayPassesRepository get() {
    return provideGooglePayPassesRepository(googlePayPassesApiProvider.get(), rxSchedulerFactoryProvider.get());
  }

  public static DayOfEventRepositoryModule_Companion_ProvideGooglePayPassesRepositoryFactory create(Provider<GooglePayPassesApi> googlePayPassesApiProvider, Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider) {
    return new DayOfEventRepositoryModule_Companion_ProvideGooglePayPassesRepositoryFactory(googlePayPassesApiProvider, rxSchedulerFactoryProvider);
  }

  public static GooglePayPassesRepository provideGooglePayPassesRepository(GooglePayPassesApi googlePayPassesApi, RxSchedulerFactory2 rxSchedulerFactory) {
    return Preconditions.checkNotNullFromProvides(DayOfEventRepositoryModule.Companion.provideGooglePayPassesRepository(googlePayPassesApi, rxSchedulerFactory));
  }
}
