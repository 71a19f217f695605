package com.galrotro.android.dayofevent.repository;

import com.galrotro.android.contract.AuthController;
import com.galrotro.android.contract.CrashReporter;
import com.galrotro.android.dayofevent.repository.widgets.WidgetsDiskCache;
import com.galrotro.android.dayofevent.repository.widgets.WidgetsImagePrefetcher;
import com.galrotro.android.dayofevent.repository.widgets.WidgetsRepository;
import com.galrotro.android.dayofevent.widgets.api.WidgetsApi;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2;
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
public final class DayOfEventRepositoryModule_Companion_ProvideWidgetsRepositoryFactory implements Factory<WidgetsRepository> {
  private final Provider<WidgetsApi> apiProvider;

  private final Provider<WidgetsDiskCache> diskCacheProvider;

  private final Provider<WidgetsImagePrefetcher> imageCacheProvider;

  private final Provider<DayOfEventUpdateNotifier> updateNotifierProvider;

  private final Provider<CrashReporter> crashReporterProvider;

  private final Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider;

  private final Provider<AuthController> authControllerProvider;

  public DayOfEventRepositoryModule_Companion_ProvideWidgetsRepositoryFactory(Provider<WidgetsApi> apiProvider, Provider<WidgetsDiskCache> diskCacheProvider, Provider<WidgetsImagePrefetcher> imageCacheProvider, Provider<DayOfEventUpdateNotifier> updateNotifierProvider, Provider<CrashReporter> crashReporterProvider, Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider, Provider<AuthController> authControllerProvider) {
    this.apiProvider = apiProvider;
    this.diskCacheProvider = diskCacheProvider;
    this.imageCacheProvider = imageCacheProvider;
    this.updateNotifierProvider = updateNotifierProvider;
    this.crashReporterProvider = crashReporterProvider;
    this.rxSchedulerFactoryProvider = rxSchedulerFactoryProvider;
    this.authControllerProvider = authControllerProvider;
  }

  @Override
  public WidgetsRepository get() {
    return provideWidgetsRepository(apiProvider.get(), diskCacheProvider.get(), imageCacheProvider.get(), updateNotifierProvider.get(), crashReporterProvider.get(), rxSchedulerFactoryProvider.get(), authControllerProvider.get());
  }

  public static DayOfEventRepositoryModule_Companion_ProvideWidgetsRepositoryFactory create(Provider<WidgetsApi> apiProvider, Provider<WidgetsDiskCache> diskCacheProvider, Provider<WidgetsImagePrefetcher> imageCacheProvider, Provider<DayOfEventUpdateNotifier> updateNotifierProvider, Provider<CrashReporter> crashReporterProvider, Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider, Provider<AuthController> authControllerProvider) {
    return new DayOfEventRepositoryModule_Companion_ProvideWidgetsRepositoryFactory(apiProvider, diskCacheProvider, imageCacheProvider, updateNotifierProvider, crashReporterProvider, rxSchedulerFactoryProvider, authControllerProvider);
  }

  public static WidgetsRepository provideWidgetsRepository(WidgetsApi api, WidgetsDiskCache diskCache, WidgetsImagePrefetcher imageCache, DayOfEventUpdateNotifier updateNotifier, CrashReporter crashReporter, RxSchedulerFactory2 rxSchedulerFactory, AuthController authController) {
    return Preconditions.checkNotNullFromProvides(DayOfEventRepositoryModule.Companion.provideWidgetsRepository(api, diskCache, imageCache, updateNotifier, crashReporter, rxSchedulerFactory, authController));
  }
}
