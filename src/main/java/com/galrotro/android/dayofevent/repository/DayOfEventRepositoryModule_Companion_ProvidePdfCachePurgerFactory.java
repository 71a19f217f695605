package com.galrotro.android.dayofevent.repository;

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
public final class DayOfEventRepositoryModule_Companion_ProvidePdfCachePurgerFactory implements Factory<DayOfEventCachePurger> {
  private final Provider<PdfRepository> pdfRepositoryProvider;

  public DayOfEventRepositoryModule_Companion_ProvidePdfCachePurgerFactory(Provider<PdfRepository> pdfRepositoryProvider) {
    this.pdfRepositoryProvider = pdfRepositoryProvider;
  }

  @Override
  public DayOfEventCachePurger get() {
    return providePdfCachePurger(pdfRepositoryProvider.get());
  }

  public static DayOfEventRepositoryModule_Companion_ProvidePdfCachePurgerFactory create(Provider<PdfRepository> pdfRepositoryProvider) {
    return new DayOfEventRepositoryModule_Companion_ProvidePdfCachePurgerFactory(pdfRepositoryProvider);
  }

  public static DayOfEventCachePurger providePdfCachePurger(PdfRepository pdfRepository) {
    return Preconditions.checkNotNullFromProvides(DayOfEventRepositoryModule.Companion.providePdfCachePurger(pdfRepository));
  }
}
