package com.galrotro.android.dayofevent.repository.mytickets;

import com.galrotro.android.contract.AuthController;
import com.galrotro.android.contract.CrashReporter;
import com.galrotro.android.contract.Logger;
import com.galrotro.android.dayofevent.mytickets.api.MyTicketsBuzzfeedController;
import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryPreferences;
import com.galrotro.android.work.LifecycleBoundWorker_MembersInjector;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.annotation.processing.Generated;
import javax.inject.Provider;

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
public final class MyTicketsFetchWorker_MembersInjector implements MembersInjector<MyTicketsFetchWorker> {
  private final Provider<Logger> loggerProvider;

  private final Provider<AuthController> authControllerProvider;

  private final Provider<CrashReporter> crashReporterProvider;

  private final Provider<MyTicketsBuzzfeedController> myTicketsBuzzfeedControllerProvider;

  private final Provider<MyTicketsRepository> myTicketsRepositoryProvider;

  private final Provider<DayOfEventRepositoryPreferences> preferencesProvider;

  public MyTicketsFetchWorker_MembersInjector(Provider<Logger> loggerProvider, Provider<AuthController> authControllerProvider, Provider<CrashReporter> crashReporterProvider, Provider<MyTicketsBuzzfeedController> myTicketsBuzzfeedControllerProvider, Provider<MyTicketsRepository> myTicketsRepositoryProvider, Provider<DayOfEventRepositoryPreferences> preferencesProvider) {
    this.loggerProvider = loggerProvider;
    this.authControllerProvider = authControllerProvider;
    this.crashReporterProvider = crashReporterProvider;
    this.myTicketsBuzzfeedControllerProvider = myTicketsBuzzfeedControllerProvider;
    this.myTicketsRepositoryProvider = myTicketsRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<MyTicketsFetchWorker> create(Provider<Logger> loggerProvider, Provider<AuthController> authControllerProvider, Provider<CrashReporter> crashReporterProvider, Provider<MyTicketsBuzzfeedController> myTicketsBuzzfeedControllerProvider, Provider<MyTicketsRepository> myTicketsRepositoryProvider, Provider<DayOfEventRepositoryPreferences> preferencesProvider) {
    return new MyTicketsFetchWorker_MembersInjector(loggerProvider, authControllerProvider, crashReporterProvider, myTicketsBuzzfeedControllerProvider, myTicketsRepositoryProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(MyTicketsFetchWorker instance) {
    LifecycleBoundWorker_MembersInjector.injectLogger(instance, loggerProvider.get());
    injectAuthController(instance, authControllerProvider.get());
    injectCrashReporter(instance, crashReporterProvider.get());
    injectMyTicketsBuzzfeedController(instance, myTicketsBuzzfeedControllerProvider.get());
    injectMyTicketsRepository(instance, myTicketsRepositoryProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  @InjectedFieldSignature("com.galrotro.android.dayofevent.repository.mytickets.MyTicketsFetchWorker.authController")
  public static void injectAuthController(MyTicketsFetchWorker instance, AuthController authController) {
    instance.authController = authController;
  }

  @InjectedFieldSignature("com.galrotro.android.dayofevent.repository.mytickets.MyTicketsFetchWorker.crashReporter")
  public static void injectCrashReporter(MyTicketsFetchWorker instance, CrashReporter crashReporter) {
    instance.crashReporter = crashReporter;
  }

  @InjectedFieldSignature("com.galrotro.android.dayofevent.repository.mytickets.MyTicketsFetchWorker.myTicketsBuzzfeedController")
  public static void injectMyTicketsBuzzfeedController(MyTicketsFetchWorker instance, MyTicketsBuzzfeedController myTicketsBuzzfeedController) {
    instance.myTicketsBuzzfeedController = myTicketsBuzzfeedController;
  }

  @InjectedFieldSignature("com.galrotro.android.dayofevent.repository.mytickets.MyTicketsFetchWorker.myTicketsRepository")
  public static void injectMyTicketsRepository(MyTicketsFetchWorker instance, MyTicketsRepository myTicketsRepository) {
    instance.myTicketsRepository = myTicketsRepository;
  }

  @InjectedFieldSignature("com.galrotro.android.dayofevent.repository.mytickets.MyTicketsFetchWorker.preferences")
  public static void injectPreferences(MyTicketsFetchWorker instance, DayOfEventRepositoryPreferences preferences) {
    instance.preferences = preferences;
  }
}
