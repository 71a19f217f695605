package com.galrotro.android.dayofevent.repository;

import android.app.Application;
import com.galrotro.android.dayofevent.repository.eventtickets.screenshot.EventTicketsScreenshotStore;
import com.galrotro.android.image.core.SgImageLoader;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.annotation.processing.Generated;
import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({"com.galrotro.barcode.dagger.Screenshot"})
@DaggerGenerated
@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DayOfEventRepositoryModule_Companion_ProvideDefaultScreenshotStoreFactory implements Factory<EventTicketsScreenshotStore> {
  private final Provider<Application> applicationProvider;

  private final Provider<SgImageLoader> screenshotImageLoaderProvider;

  private final Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider;

  private final Provider<DayOfEventRepositoryFileManager> fileManagerProvider;

  public DayOfEventRepositoryModule_Companion_ProvideDefaultScreenshotStoreFactory(Provider<Application> applicationProvider, Provider<SgImageLoader> screenshotImageLoaderProvider, Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider, Provider<DayOfEventRepositoryFileManager> fileManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.screenshotImageLoaderProvider = screenshotImageLoaderProvider;
    this.rxSchedulerFactoryProvider = rxSchedulerFactoryProvider;
    this.fileManagerProvider = fileManagerProvider;
  }

  @Override
  public EventTicketsScreenshotStore get() {
    return provideDefaultScreenshotStore(applicationProvider.get(), screenshotImageLoaderProvider.get(), rxSchedulerFactoryProvider.get(), fileManagerProvider.get());
  }

  public static DayOfEventRepositoryModule_Companion_ProvideDefaultScreenshotStoreFactory create(Provider<Application> applicationProvider, Provider<SgImageLoader> screenshotImageLoaderProvider, Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider, Provider<DayOfEventRepositoryFileManager> fileManagerProvider) {
    return new DayOfEventRepositoryModule_Companion_ProvideDefaultScreenshotStoreFactory(applicationProvider, screenshotImageLoaderProvider, rxSchedulerFactoryProvider, fileManagerProvider);
  }

  public static EventTicketsScreenshotStore provideDefaultScreenshotStore(Application application, SgImageLoader screenshotImageLoader, RxSchedulerFactory2 rxSchedulerFactory, DayOfEventRepositoryFileManager fileManager) {
    return Preconditions.checkNotNullFromProvides(DayOfEventRepositoryModule.Companion.provideDefaultScreenshotStore(application, screenshotImageLoader, rxSchedulerFactory, fileManager));
  }
}
