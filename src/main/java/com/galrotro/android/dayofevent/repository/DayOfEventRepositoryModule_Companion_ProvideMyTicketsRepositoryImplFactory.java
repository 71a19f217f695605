package com.galrotro.android.dayofevent.repository;

import com.galrotro.android.contract.AuthController;
import com.galrotro.android.contract.CrashReporter;
import com.galrotro.android.dayofevent.mytickets.api.MyTicketsBuzzfeedController;
import com.galrotro.android.dayofevent.repository.mytickets.MyTicketsRepositoryImpl;
import com.galrotro.android.dayofevent.repository.prefetch.PrefetchManager;
import com.galrotro.android.work.GalroTroWorkManager;
import com.google.gson.Gson;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.annotation.processing.Generated;
import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({"javax.inject.Named"})
@DaggerGenerated
@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DayOfEventRepositoryModule_Companion_ProvideMyTicketsRepositoryImplFactory implements Factory<MyTicketsRepositoryImpl> {
  private final Provider<DayOfEventRepositoryFileManager> fileManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<MyTicketsBuzzfeedController> buzzfeedControllerProvider;

  private final Provider<CrashReporter> crashReporterProvider;

  private final Provider<PrefetchManager> prefetchManagerProvider;

  private final Provider<DayOfEventUpdateNotifier> updateNotifierProvider;

  private final Provider<GalroTroWorkManager> galroTroWorkManagerProvider;

  private final Provider<AuthController> authControllerProvider;

  public DayOfEventRepositoryModule_Companion_ProvideMyTicketsRepositoryImplFactory(Provider<DayOfEventRepositoryFileManager> fileManagerProvider, Provider<Gson> gsonProvider, Provider<MyTicketsBuzzfeedController> buzzfeedControllerProvider, Provider<CrashReporter> crashReporterProvider, Provider<PrefetchManager> prefetchManagerProvider, Provider<DayOfEventUpdateNotifier> updateNotifierProvider, Provider<GalroTroWorkManager> galroTroWorkManagerProvider, Provider<AuthController> authControllerProvider) {
    this.fileManagerProvider = fileManagerProvider;
    this.gsonProvider = gsonProvider;
    this.buzzfeedControllerProvider = buzzfeedControllerProvider;
    this.crashReporterProvider = crashReporterProvider;
    this.prefetchManagerProvider = prefetchManagerProvider;
    this.updateNotifierProvider = updateNotifierProvider;
    this.galroTroWorkManagerProvider = galroTroWorkManagerProvider;
    this.authControllerProvider = authControllerProvider;
  }

  @Override
  public MyTicketsRepositoryImpl get() {
    return provideMyTicketsRepositoryImpl(fileManagerProvider.get(), gsonProvider.get(), buzzfeedControllerProvider.get(), crashReporterProvider.get(), prefetchManagerProvider.get(), updateNotifierProvider.get(), galroTroWorkManagerProvider.get(), authControllerProvider.get());
  }

  public static DayOfEventRepositoryModule_Companion_ProvideMyTicketsRepositoryImplFactory create(Provider<DayOfEventRepositoryFileManager> fileManagerProvider, Provider<Gson> gsonProvider, Provider<MyTicketsBuzzfeedController> buzzfeedControllerProvider, Provider<CrashReporter> crashReporterProvider, Provider<PrefetchManager> prefetchManagerProvider, Provider<DayOfEventUpdateNotifier> updateNotifierProvider, Provider<GalroTroWorkManager> galroTroWorkManagerProvider, Provider<AuthController> authControllerProvider) {
    return new DayOfEventRepositoryModule_Companion_ProvideMyTicketsRepositoryImplFactory(fileManagerProvider, gsonProvider, buzzfeedControllerProvider, crashReporterProvider, prefetchManagerProvider, updateNotifierProvider, galroTroWorkManagerProvider, authControllerProvider);
  }

  public static MyTicketsRepositoryImpl provideMyTicketsRepositoryImpl(DayOfEventRepositoryFileManager fileManager, Gson gson, MyTicketsBuzzfeedController buzzfeedController, CrashReporter crashReporter, PrefetchManager prefetchManager, DayOfEventUpdateNotifier updateNotifier, GalroTroWorkManager galroTroWorkManager, AuthController authController) {
    return Preconditions.checkNotNullFromProvides(DayOfEventRepositoryModule.Companion.provideMyTicketsRepositoryImpl(fileManager, gson, buzzfeedController, crashReporter, prefetchManager, updateNotifier, galroTroWorkManager, authController));
  }
}
