package com.galrotro.android.dayofevent.repository;

import com.galrotro.android.dayofevent.repository.eventtickets.screenshot.EventTicketsScreenshotStore;
import com.galrotro.android.dayofevent.repository.eventtickets.screenshot.ScreenshotImageCache;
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
public final class DayOfEventRepositoryModule_Companion_EventTicketsImageCacheFactory implements Factory<ScreenshotImageCache> {
  private final Provider<EventTicketsScreenshotStore> eventTicketsScreenshotStoreProvider;

  private final Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider;

  public DayOfEventRepositoryModule_Companion_EventTicketsImageCacheFactory(Provider<EventTicketsScreenshotStore> eventTicketsScreenshotStoreProvider, Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider) {
    this.eventTicketsScreenshotStoreProvider = eventTicketsScreenshotStoreProvider;
    this.rxSchedulerFactoryProvider = rxSchedulerFactoryProvider;
  }

  @Override
  public ScreenshotImageCache get() {
    return eventTicketsImageCache(eventTicketsScreenshotStoreProvider.get(), rxSchedulerFactoryProvider.get());
  }

  public static DayOfEventRepositoryModule_Companion_EventTicketsImageCacheFactory create(Provider<EventTicketsScreenshotStore> eventTicketsScreenshotStoreProvider, Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider) {
    return new DayOfEventRepositoryModule_Companion_EventTicketsImageCacheFactory(eventTicketsScreenshotStoreProvider, rxSchedulerFactoryProvider);
  }

  public static ScreenshotImageCache eventTicketsImageCache(EventTicketsScreenshotStore eventTicketsScreenshotStore, RxSchedulerFactory2 rxSchedulerFactory) {
    return Preconditions.checkNotNullFromProvides(DayOfEventRepositoryModule.Companion.eventTicketsImageCache(eventTicketsScreenshotStore, rxSchedulerFactory));
  }
}
