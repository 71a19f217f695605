package com.galrotro.android.dayofevent.repository;

import com.galrotro.android.contract.AuthController;
import com.galrotro.android.contract.CrashReporter;
import com.galrotro.android.dayofevent.repository.membershipcards.MembershipCardsApiService;
import com.galrotro.android.dayofevent.repository.membershipcards.MembershipCardsDiskCache;
import com.galrotro.android.dayofevent.repository.membershipcards.MembershipCardsRepository;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2;
import com.galrotro.android.work.GalroTroWorkManager;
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
public final class DayOfEventRepositoryModule_Companion_ProvideMembershipCardsRepositoryFactory implements Factory<MembershipCardsRepository> {
  private final Provider<MembershipCardsApiService> apiServiceProvider;

  private final Provider<MembershipCardsDiskCache> diskCacheProvider;

  private final Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider;

  private final Provider<DayOfEventUpdateNotifier> dayOfEventUpdateNotifierProvider;

  private final Provider<CrashReporter> crashReporterProvider;

  private final Provider<GalroTroWorkManager> workManagerProvider;

  private final Provider<AuthController> authControllerProvider;

  public DayOfEventRepositoryModule_Companion_ProvideMembershipCardsRepositoryFactory(Provider<MembershipCardsApiService> apiServiceProvider, Provider<MembershipCardsDiskCache> diskCacheProvider, Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider, Provider<DayOfEventUpdateNotifier> dayOfEventUpdateNotifierProvider, Provider<CrashReporter> crashReporterProvider, Provider<GalroTroWorkManager> workManagerProvider, Provider<AuthController> authControllerProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.diskCacheProvider = diskCacheProvider;
    this.rxSchedulerFactoryProvider = rxSchedulerFactoryProvider;
    this.dayOfEventUpdateNotifierProvider = dayOfEventUpdateNotifierProvider;
    this.crashReporterProvider = crashReporterProvider;
    this.workManagerProvider = workManagerProvider;
    this.authControllerProvider = authControllerProvider;
  }

  @Override
  public MembershipCardsRepository get() {
    return provideMembershipCardsRepository(apiServiceProvider.get(), diskCacheProvider.get(), rxSchedulerFactoryProvider.get(), dayOfEventUpdateNotifierProvider.get(), crashReporterProvider.get(), workManagerProvider.get(), authControllerProvider.get());
  }

  public static DayOfEventRepositoryModule_Companion_ProvideMembershipCardsRepositoryFactory create(Provider<MembershipCardsApiService> apiServiceProvider, Provider<MembershipCardsDiskCache> diskCacheProvider, Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider, Provider<DayOfEventUpdateNotifier> dayOfEventUpdateNotifierProvider, Provider<CrashReporter> crashReporterProvider, Provider<GalroTroWorkManager> workManagerProvider, Provider<AuthController> authControllerProvider) {
    return new DayOfEventRepositoryModule_Companion_ProvideMembershipCardsRepositoryFactory(apiServiceProvider, diskCacheProvider, rxSchedulerFactoryProvider, dayOfEventUpdateNotifierProvider, crashReporterProvider, workManagerProvider, authControllerProvider);
  }

  public static MembershipCardsRepository provideMembershipCardsRepository(MembershipCardsApiService apiService, MembershipCardsDiskCache diskCache, RxSchedulerFactory2 rxSchedulerFactory, DayOfEventUpdateNotifier dayOfEventUpdateNotifier, CrashReporter crashReporter, GalroTroWorkManager workManager, AuthController authController) {
    return Preconditions.checkNotNullFromProvides(DayOfEventRepositoryModule.Companion.provideMembershipCardsRepository(apiService, diskCache, rxSchedulerFactory, dayOfEventUpdateNotifier, crashReporter, workManager, authController));
  }
}
