package com.galrotro.android.dayofevent.repository;

import com.galrotro.android.dayofevent.eventtickets.api.pdf.PdfApi;
import com.galrotro.android.dayofevent.repository.pdf.PdfDiskCache;
import com.galrotro.android.dayofevent.repository.pdf.PdfRepository;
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
public final class DayOfEventRepositoryModule_Companion_ProvidePdfRepositoryFactory implements Factory<PdfRepository> {
  private final Provider<PdfApi> pdfApiProvider;

  private final Provider<PdfDiskCache> pdfDiskCacheProvider;

  public DayOfEventRepositoryModule_Companion_ProvidePdfRepositoryFactory(Provider<PdfApi> pdfApiProvider, Provider<PdfDiskCache> pdfDiskCacheProvider) {
    this.pdfApiProvider = pdfApiProvider;
    this.pdfDiskCacheProvider = pdfDiskCacheProvider;
  }

  @Override
  public PdfRepository get() {
    return providePdfRepository(pdfApiProvider.get(), pdfDiskCacheProvider.get());
  }

  public static DayOfEventRepositoryModule_Companion_ProvidePdfRepositoryFactory create(Provider<PdfApi> pdfApiProvider, Provider<PdfDiskCache> pdfDiskCacheProvider) {
    return new DayOfEventRepositoryModule_Companion_ProvidePdfRepositoryFactory(pdfApiProvider, pdfDiskCacheProvider);
  }

  public static PdfRepository providePdfRepository(PdfApi pdfApi, PdfDiskCache pdfDiskCache) {
    return Preconditions.checkNotNullFromProvides(DayOfEventRepositoryModule.Companion.providePdfRepository(pdfApi, pdfDiskCache));
  }
}
