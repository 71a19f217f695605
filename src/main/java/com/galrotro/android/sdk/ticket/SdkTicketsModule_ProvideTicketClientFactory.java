/*
 * Supplies a TicketClient for injection by taking an SdkAnalytics, a MyTicketsRepository and a
 * MyTicketsBuzzfeedController and passing them to SdkTicketsModule.INSTANCE.provideTicketClient.
 * There are two routes to that call. The instance route stores three providers through create or
 * the constructor and reads them in get. The static provideTicketClient route takes ready values
 * and needs no providers. Both routes end in the same null check, so a null from the module never
 * reaches a caller.
 */
package com.galrotro.android.sdk.ticket;

import com.galrotro.android.dayofevent.mytickets.api.MyTicketsBuzzfeedController;
import com.galrotro.android.dayofevent.repository.mytickets.MyTicketsRepository;
import com.galrotro.android.sdk.analytics.SdkAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SdkTicketsModule_ProvideTicketClientFactory implements Factory<TicketClient> {
  private final Provider<SdkAnalytics> sdkAnalyticsProvider;

  private final Provider<MyTicketsRepository> myTicketsRepositoryProvider;

  private final Provider<MyTicketsBuzzfeedController> myTicketsBuzzfeedControllerProvider;

  public SdkTicketsModule_ProvideTicketClientFactory(
      Provider<SdkAnalytics> sdkAnalyticsProvider,
      Provider<MyTicketsRepository> myTicketsRepositoryProvider,
      Provider<MyTicketsBuzzfeedController> myTicketsBuzzfeedControllerProvider) {
    this.sdkAnalyticsProvider = sdkAnalyticsProvider;
    this.myTicketsRepositoryProvider = myTicketsRepositoryProvider;
    this.myTicketsBuzzfeedControllerProvider = myTicketsBuzzfeedControllerProvider;
  }

  @Override
  public TicketClient get() {
    // Each get reads all three providers again, in order analytics, repository, controller, and
    // calls the module anew, so any reuse of instances comes from the providers or the module, not
    // from this factory.
    return provideTicketClient(sdkAnalyticsProvider.get(), myTicketsRepositoryProvider.get(), myTicketsBuzzfeedControllerProvider.get());
  }

  public static SdkTicketsModule_ProvideTicketClientFactory create(
      Provider<SdkAnalytics> sdkAnalyticsProvider,
      Provider<MyTicketsRepository> myTicketsRepositoryProvider,
      Provider<MyTicketsBuzzfeedController> myTicketsBuzzfeedControllerProvider) {
    return new SdkTicketsModule_ProvideTicketClientFactory(sdkAnalyticsProvider, myTicketsRepositoryProvider, myTicketsBuzzfeedControllerProvider);
  }

  public static TicketClient provideTicketClient(SdkAnalytics sdkAnalytics,
      MyTicketsRepository myTicketsRepository, MyTicketsBuzzfeedController myTicketsBuzzfeedController) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null
    // instead of passing the null on.
    return Preconditions.checkNotNullFromProvides(SdkTicketsModule.INSTANCE.provideTicketClient(sdkAnalytics, myTicketsRepository, myTicketsBuzzfeedController));
  }
}
