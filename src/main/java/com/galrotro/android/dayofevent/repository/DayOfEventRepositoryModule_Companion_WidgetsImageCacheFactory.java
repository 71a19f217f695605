package com.galrotro.android.dayofevent.repository;

import com.galrotro.android.dayofevent.repository.widgets.WidgetsImagePrefetcher;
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
@QualifierMetadata({"com.galrotro.android.dayofevent.repository.image.DayOfEventImage"})
@DaggerGenerated
@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DayOfEventRepositoryModule_Companion_WidgetsImageCacheFactory implements Factory<WidgetsImagePrefetcher> {
  private final Provider<SgImageLoader> dayOfEventImageLoaderProvider;

  private final Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider;

  public DayOfEventRepositoryModule_Companion_WidgetsImageCacheFactory(Provider<SgImageLoader> dayOfEventImageLoaderProvider, Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider) {
    this.dayOfEventImageLoaderProvider = dayOfEventImageLoaderProvider;
    this.rxSchedulerFactoryProvider = rxSchedulerFactoryProvider;
  }

  @Override
  public WidgetsImagePrefetcher get() {
    return widgetsImageCache(dayOfEventImageLoaderProvider.get(), rxSchedulerFactoryProvider.get());
  }

  public static DayOfEventRepositoryModule_Companion_WidgetsImageCacheFactory create(Provider<SgImageLoader> dayOfEventImageLoaderProvider, Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider) {
    return new DayOfEventRepositoryModule_Companion_WidgetsImageCacheFactory(dayOfEventImageLoaderProvider, rxSchedulerFactoryProvider);
  }

  public static WidgetsImagePrefetcher widgetsImageCache(SgImageLoader dayOfEventImageLoader, RxSchedulerFactory2 rxSchedulerFactory) {
    return Preconditions.checkNotNullFromProvides(DayOfEventRepositoryModule.Companion.widgetsImageCache(dayOfEventImageLoader, rxSchedulerFactory));
  }
}
