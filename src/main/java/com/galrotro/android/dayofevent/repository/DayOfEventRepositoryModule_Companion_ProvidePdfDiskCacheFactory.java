package com.galrotro.android.dayofevent.repository;

import com.galrotro.android.dayofevent.repository.pdf.PdfDiskCache;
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
public final class DayOfEventRepositoryModule_Companion_ProvidePdfDiskCacheFactory implements Factory<PdfDiskCache> {
  private final Provider<DayOfEventRepositoryFileManager> fileManagerProvider;

  public DayOfEventRepositoryModule_Companion_ProvidePdfDiskCacheFactory(Provider<DayOfEventRepositoryFileManager> fileManagerProvider) {
    this.fileManagerProvider = fileManagerProvider;
  }

  @Override
  public PdfDiskCache get() {
    return providePdfDiskCache(fileManagerProvider.get());
  }

  public static DayOfEventRepositoryModule_Companion_ProvidePdfDiskCacheFactory create(Provider<DayOfEventRepositoryFileManager> fileManagerProvider) {
    return new DayOfEventRepositoryModule_Companion_ProvidePdfDiskCacheFactory(fileManagerProvider);
  }

  public static PdfDiskCache providePdfDiskCache(DayOfEventRepositoryFileManager fileManager) {
    return Preconditions.checkNotNullFromProvides(DayOfEventRepositoryModule.Companion.providePdfDiskCache(fileManager));
  }
}
