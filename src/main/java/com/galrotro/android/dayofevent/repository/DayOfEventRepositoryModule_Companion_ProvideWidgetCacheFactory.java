package com.galrotro.android.dayofevent.repository;

import com.galrotro.android.contract.CrashReporter;
import com.galrotro.android.dayofevent.repository.widgets.WidgetsDiskCache;
import com.google.gson.Gson;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import io.reactivex.Scheduler;
import javax.annotation.processing.Generated;
import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({"com.galrotro.android.dayofevent.repository.shared.DayOfEventCache", "javax.inject.Named"})
@DaggerGenerated
@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DayOfEventRepositoryModule_Companion_ProvideWidgetCacheFactory implements Factory<WidgetsDiskCache> {
  private final Provider<DayOfEventRepositoryFileManager> fileManagerProvider;

  private final Provider<Scheduler> schedulerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<CrashReporter> crashReporterProvider;

  public DayOfEventRepositoryModule_Companion_ProvideWidgetCacheFactory(Provider<DayOfEventRepositoryFileManager> fileManagerProvider, Provider<Scheduler> schedulerProvider, Provider<Gson> gsonProvider, Provider<CrashReporter> crashReporterProvider) {
    this.fileManagerProvider = fileManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.gsonProvider = gsonProvider;
    this.crashReporterProvider = crashReporterProvider;
  }

  @Override
  public WidgetsDiskCache get() {
    return provideWidgetCache(fileManagerProvider.get(), schedulerProvider.get(), gsonProvider.get(), crashReporterProvider.get());
  }

  public static DayOfEventRepositoryModule_Companion_ProvideWidgetCacheFactory create(Provider<DayOfEventRepositoryFileManager> fileManagerProvider, Provider<Scheduler> schedulerProvider, Provider<Gson> gsonProvider, Provider<CrashReporter> crashReporterProvider) {
    return new DayOfEventRepositoryModule_Companion_ProvideWidgetCacheFactory(fileManagerProvider, schedulerProvider, gsonProvider, crashReporterProvider);
  }

  public static WidgetsDiskCache provideWidgetCache(DayOfEventRepositoryFileManager fileManager, Scheduler scheduler, Gson gson, CrashReporter crashReporter) {
    return Preconditions.checkNotNullFromProvides(DayOfEventRepositoryModule.Companion.provideWidgetCache(fileManager, scheduler, gson, crashReporter));
  }
}
