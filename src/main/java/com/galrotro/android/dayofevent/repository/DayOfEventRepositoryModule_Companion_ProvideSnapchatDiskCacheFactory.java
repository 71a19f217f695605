package com.galrotro.android.dayofevent.repository;

import com.galrotro.android.dayofevent.repository.widgets.SnapchatDiskCache;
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
public final class DayOfEventRepositoryModule_Companion_ProvideSnapchatDiskCacheFactory implements Factory<SnapchatDiskCache> {
  private final Provider<DayOfEventRepositoryFileManager> fileManagerProvider;

  public DayOfEventRepositoryModule_Companion_ProvideSnapchatDiskCacheFactory(Provider<DayOfEventRepositoryFileManager> fileManagerProvider) {
    this.fileManagerProvider = fileManagerProvider;
  }

  @Override
  public SnapchatDiskCache get() {
    return provideSnapchatDiskCache(fileManagerProvider.get());
  }

  public static DayOfEventRepositoryModule_Companion_ProvideSnapchatDiskCacheFactory create(Provider<DayOfEventRepositoryFileManager> fileManagerProvider) {
    return new DayOfEventRepositoryModule_Companion_ProvideSnapchatDiskCacheFactory(fileManagerProvider);
  }

  public static SnapchatDiskCache provideSnapchatDiskCache(DayOfEventRepositoryFileManager fileManager) {
    return Preconditions.checkNotNullFromProvides(DayOfEventRepositoryModule.Companion.provideSnapchatDiskCache(fileManager));
  }
}
