package com.galrotro.android.dayofevent.repository;

import com.galrotro.android.dayofevent.repository.widgets.WidgetsRepository;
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
public final class DayOfEventRepositoryModule_Companion_ProvideWidgetPurgerFactory implements Factory<DayOfEventCachePurger> {
  private final Provider<WidgetsRepository> widgetsRepositoryProvider;

  public DayOfEventRepositoryModule_Companion_ProvideWidgetPurgerFactory(Provider<WidgetsRepository> widgetsRepositoryProvider) {
    this.widgetsRepositoryProvider = widgetsRepositoryProvider;
  }

  @Override
  public DayOfEventCachePurger get() {
    return provideWidgetPurger(widgetsRepositoryProvider.get());
  }

  public static DayOfEventRepositoryModule_Companion_ProvideWidgetPurgerFactory create(Provider<WidgetsRepository> widgetsRepositoryProvider) {
    return new DayOfEventRepositoryModule_Companion_ProvideWidgetPurgerFactory(widgetsRepositoryProvider);
  }

  public static DayOfEventCachePurger provideWidgetPurger(WidgetsRepository widgetsRepository) {
    return Preconditions.checkNotNullFromProvides(DayOfEventRepositoryModule.Companion.provideWidgetPurger(widgetsRepository));
  }
}
