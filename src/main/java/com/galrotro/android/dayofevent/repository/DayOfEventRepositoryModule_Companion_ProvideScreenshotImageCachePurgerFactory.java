package com.galrotro.android.dayofevent.repository;

import com.galrotro.android.dayofevent.repository.eventtickets.screenshot.ScreenshotImageCache;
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
public final class DayOfEventRepositoryModule_Companion_ProvideScreenshotImageCachePurgerFactory implements Factory<DayOfEventCachePurger> {
  private final Provider<ScreenshotImageCache> screenshotImageCacheProvider;

  public DayOfEventRepositoryModule_Companion_ProvideScreenshotImageCachePurgerFactory(Provider<ScreenshotImageCache> screenshotImageCacheProvider) {
    this.screenshotImageCacheProvider = screenshotImageCacheProvider;
  }

  @Override
  public DayOfEventCachePurger get() {
    return provideScreenshotImageCachePurger(screenshotImageCacheProvider.get());
  }

  public static DayOfEventRepositoryModule_Companion_ProvideScreenshotImageCachePurgerFactory create(Provider<ScreenshotImageCache> screenshotImageCacheProvider) {
    return new DayOfEventRepositoryModule_Companion_ProvideScreenshotImageCachePurgerFactory(screenshotImageCacheProvider);
  }

  public static DayOfEventCachePurger provideScreenshotImageCachePurger(ScreenshotImageCache screenshotImageCache) {
    return Preconditions.checkNotNullFromProvides(DayOfEventRepositoryModule.Companion.provideScreenshotImageCachePurger(screenshotImageCache));
  }
}
