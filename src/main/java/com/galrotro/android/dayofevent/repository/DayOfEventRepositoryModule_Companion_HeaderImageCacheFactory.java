package com.galrotro.android.dayofevent.repository;

import android.content.Context;
import com.galrotro.android.dayofevent.repository.eventtickets.header.HeaderImagePrefetcher;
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
@QualifierMetadata({"javax.inject.Named", "com.galrotro.android.dayofevent.repository.image.DayOfEventImage"})
@DaggerGenerated
@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DayOfEventRepositoryModule_Companion_HeaderImageCacheFactory implements Factory<HeaderImagePrefetcher> {
  private final Provider<Context> contextProvider;

  private final Provider<SgImageLoader> dayOfEventImageLoaderProvider;

  private final Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider;

  public DayOfEventRepositoryModule_Companion_HeaderImageCacheFactory(Provider<Context> contextProvider, Provider<SgImageLoader> dayOfEventImageLoaderProvider, Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider) {
    this.contextProvider = contextProvider;
    this.dayOfEventImageLoaderProvider = dayOfEventImageLoaderProvider;
    this.rxSchedulerFactoryProvider = rxSchedulerFactoryProvider;
  }

  @Override
  public HeaderImagePrefetcher get() {
    return headerImageCache(contextProvider.get(), dayOfEventImageLoaderProvider.get(), rxSchedulerFactoryProvider.get());
  }

  public static DayOfEventRepositoryModule_Companion_HeaderImageCacheFactory create(Provider<Context> contextProvider, Provider<SgImageLoader> dayOfEventImageLoaderProvider, Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider) {
    return new DayOfEventRepositoryModule_Companion_HeaderImageCacheFactory(contextProvider, dayOfEventImageLoaderProvider, rxSchedulerFactoryProvider);
  }

  public static HeaderImagePrefetcher headerImageCache(Context context, SgImageLoader dayOfEventImageLoader, RxSchedulerFactory2 rxSchedulerFactory) {
    return Preconditions.checkNotNullFromProvides(DayOfEventRepositoryModule.Companion.headerImageCache(context, dayOfEventImageLoader, rxSchedulerFactory));
  }
}
