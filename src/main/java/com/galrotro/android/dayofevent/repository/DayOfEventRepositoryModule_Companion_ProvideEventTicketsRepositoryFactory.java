package com.galrotro.android.dayofevent.repository;

import com.galrotro.android.contract.AuthController;
import com.galrotro.android.contract.CrashReporter;
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsApi;
import com.galrotro.android.dayofevent.repository.eventtickets.EventTicketsDiskCache;
import com.galrotro.android.dayofevent.repository.eventtickets.EventTicketsRefetcher;
import com.galrotro.android.dayofevent.repository.eventtickets.EventTicketsRepository;
import com.galrotro.android.dayofevent.repository.eventtickets.header.HeaderImagePrefetcher;
import com.galrotro.android.dayofevent.repository.eventtickets.screenshot.ScreenshotImageCache;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2;
import com.galrotro.android.work.GalroTroWorkManager;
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
public final class DayOfEventRepositoryModule_Companion_ProvideEventTicketsRepositoryFactory implements Factory<EventTicketsRepository> {
  private final Provider<EventTicketsApi> eventTicketsApiProvider;

  private final Provider<EventTicketsDiskCache> eventTicketsDiskCacheProvider;

  private final Provider<ScreenshotImageCache> screenshotImageCacheProvider;

  private final Provider<HeaderImagePrefetcher> headerImageCacheProvider;

  private final Provider<DayOfEventUpdateNotifier> dayOfEventUpdateNotifierProvider;

  private final Provider<CrashReporter> crashReporterProvider;

  private final Provider<EventTicketsRefetcher> eventTicketsRefetcherProvider;

  private final Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider;

  private final Provider<GalroTroWorkManager> galroTroWorkManagerProvider;

  private final Provider<AuthController> authControllerProvider;

  public DayOfEventRepositoryModule_Companion_ProvideEventTicketsRepositoryFactory(Provider<EventTicketsApi> eventTicketsApiProvider, Provider<EventTicketsDiskCache> eventTicketsDiskCacheProvider, Provider<ScreenshotImageCache> screenshotImageCacheProvider, Provider<HeaderImagePrefetcher> headerImageCacheProvider, Provider<DayOfEventUpdateNotifier> dayOfEventUpdateNotifierProvider, Provider<CrashReporter> crashReporterProvider, Provider<EventTicketsRefetcher> eventTicketsRefetcherProvider, Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider, Provider<GalroTroWorkManager> galroTroWorkManagerProvider, Provider<AuthController> authControllerProvider) {
    this.eventTicketsApiProvider = eventTicketsApiProvider;
    this.eventTicketsDiskCacheProvider = eventTicketsDiskCacheProvider;
    this.screenshotImageCacheProvider = screenshotImageCacheProvider;
    this.headerImageCacheProvider = headerImageCacheProvider;
    this.dayOfEventUpdateNotifierProvider = dayOfEventUpdateNotifierProvider;
    this.crashReporterProvider = crashReporterProvider;
    this.eventTicketsRefetcherProvider = eventTicketsRefetcherProvider;
    this.rxSchedulerFactoryProvider = rxSchedulerFactoryProvider;
    this.galroTroWorkManagerProvider = galroTroWorkManagerProvider;
    this.authControllerProvider = authControllerProvider;
  }

  @Override
  public EventTicketsRepository get() {
    return provideEventTicketsRepository(eventTicketsApiProvider.get(), eventTicketsDiskCacheProvider.get(), screenshotImageCacheProvider.get(), headerImageCacheProvider.get(), dayOfEventUpdateNotifierProvider.get(), crashReporterProvider.get(), eventTicketsRefetcherProvider.get(), rxSchedulerFactoryProvider.get(), galroTroWorkManagerProvider.get(), authControllerProvider.get());
  }

  public static DayOfEventRepositoryModule_Companion_ProvideEventTicketsRepositoryFactory create(Provider<EventTicketsApi> eventTicketsApiProvider, Provider<EventTicketsDiskCache> eventTicketsDiskCacheProvider, Provider<ScreenshotImageCache> screenshotImageCacheProvider, Provider<HeaderImagePrefetcher> headerImageCacheProvider, Provider<DayOfEventUpdateNotifier> dayOfEventUpdateNotifierProvider, Provider<CrashReporter> crashReporterProvider, Provider<EventTicketsRefetcher> eventTicketsRefetcherProvider, Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider, Provider<GalroTroWorkManager> galroTroWorkManagerProvider, Provider<AuthController> authControllerProvider) {
    return new DayOfEventRepositoryModule_Companion_ProvideEventTicketsRepositoryFactory(eventTicketsApiProvider, eventTicketsDiskCacheProvider, screenshotImageCacheProvider, headerImageCacheProvider, dayOfEventUpdateNotifierProvider, crashReporterProvider, eventTicketsRefetcherProvider, rxSchedulerFactoryProvider, galroTroWorkManagerProvider, authControllerProvider);
  }

  public static EventTicketsRepository provideEventTicketsRepository(EventTicketsApi eventTicketsApi, EventTicketsDiskCache eventTicketsDiskCache, ScreenshotImageCache screenshotImageCache, HeaderImagePrefetcher headerImageCache, DayOfEventUpdateNotifier dayOfEventUpdateNotifier, CrashReporter crashReporter, EventTicketsRefetcher eventTicketsRefetcher, RxSchedulerFactory2 rxSchedulerFactory, GalroTroWorkManager galroTroWorkManager, AuthController authController) {
    return Preconditions.checkNotNullFromProvides(DayOfEventRepositoryModule.Companion.provideEventTicketsRepository(eventTicketsApi, eventTicketsDiskCache, screenshotImageCache, headerImageCache, dayOfEventUpdateNotifier, crashReporter, eventTicketsRefetcher, rxSchedulerFactory, galroTroWorkManager, authController));
  }
}
