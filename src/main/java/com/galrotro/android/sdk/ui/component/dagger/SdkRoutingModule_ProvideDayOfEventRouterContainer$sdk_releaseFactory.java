package com.galrotro.android.sdk.ui.component.dagger;

import com.galrotro.android.dayofevent.DayOfEventRouter;
import com.galrotro.android.dayofevent.DayOfEventRouterContainer;
import com.galrotro.android.dayofevent.ticketsale.TicketSaleRouter;
import com.galrotro.android.dayofevent.transfer.TransferRouter;
import com.galrotro.android.dayofevent.transfer.accept.TransferAcceptRouter;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.annotation.processing.Generated;
import javax.inject.Provider;

@ScopeMetadata("com.galrotro.android.sdk.ui.component.SdkUiScope")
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
public final class SdkRoutingModule_ProvideDayOfEventRouterContainer$sdk_releaseFactory implements Factory<DayOfEventRouterContainer> {
  private final SdkRoutingModule module;

  private final Provider<DayOfEventRouter> dayOfEventRouterProvider;

  private final Provider<TransferRouter> transferRouterProvider;

  private final Provider<TransferAcceptRouter> transferAcceptRouterProvider;

  private final Provider<TicketSaleRouter> ticketSaleRouterProvider;

  public SdkRoutingModule_ProvideDayOfEventRouterContainer$sdk_releaseFactory(SdkRoutingModule module, Provider<DayOfEventRouter> dayOfEventRouterProvider, Provider<TransferRouter> transferRouterProvider, Provider<TransferAcceptRouter> transferAcceptRouterProvider, Provider<TicketSaleRouter> ticketSaleRouterProvider) {
    this.module = module;
    this.dayOfEventRouterProvider = dayOfEventRouterProvider;
    this.transferRouterProvider = transferRouterProvider;
    this.transferAcceptRouterProvider = transferAcceptRouterProvider;
    this.ticketSaleRouterProvider = ticketSaleRouterProvider;
  }

  @Override
  public DayOfEventRouterContainer get() {
    return provideDayOfEventRouterContainer$sdk_release(module, dayOfEventRouterProvider.get(), transferRouterProvider.get(), transferAcceptRouterProvider.get(), ticketSaleRouterProvider.get());
  }

  public static SdkRoutingModule_ProvideDayOfEventRouterContainer$sdk_releaseFactory create(SdkRoutingModule module, Provider<DayOfEventRouter> dayOfEventRouterProvider, Provider<TransferRouter> transferRouterProvider, Provider<TransferAcceptRouter> transferAcceptRouterProvider, Provider<TicketSaleRouter> ticketSaleRouterProvider) {
    return new SdkRoutingModule_ProvideDayOfEventRouterContainer$sdk_releaseFactory(module, dayOfEventRouterProvider, transferRouterProvider, transferAcceptRouterProvider, ticketSaleRouterProvider);
  }

  public static DayOfEventRouterContainer provideDayOfEventRouterContainer$sdk_release(SdkRoutingModule instance, DayOfEventRouter dayOfEventRouter, TransferRouter transferRouter, TransferAcceptRouter transferAcceptRouter, TicketSaleRouter ticketSaleRouter) {
    return Preconditions.checkNotNullFromProvides(instance.provideDayOfEventRouterContainer$sdk_release(dayOfEventRouter, transferRouter, transferAcceptRouter, ticketSaleRouter));
  }
}
