/*
 * Builds TransferSummaryViewModel instances by combining a caller-supplied initial State with
 * seven dependencies taken from injected Providers. The static create stores the providers in a
 * new factory. Each call to get resolves every provider and forwards the results to newInstance,
 * which passes them straight to the view model constructor. The State is not held by a provider,
 * so it has to be supplied on each get call rather than when the factory is built.
 */
package com.galrotro.android.transfers.summary;

import com.galrotro.android.contract.CrashReporter;
import com.galrotro.android.contract.Logger;
import com.galrotro.android.dayofevent.transfer.PayoutMethodController;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2;
import com.galrotro.android.transfers.TransfersListener;
import com.galrotro.android.transfers.api.service.TransfersRepository;

import javax.inject.Provider;

public final class TransferSummaryViewModel_Factory {
  /**
   * Each provider is read only inside get, so storing it here resolves nothing until a view model
   * is actually requested.
   */
  private final Provider<PayoutMethodController> payoutMethodControllerProvider;

  private final Provider<TransfersRepository> transfersRepositoryProvider;

  private final Provider<TransfersListener> transfersListenerProvider;

  private final Provider<RxSchedulerFactory2> schedulerFactoryProvider;

  private final Provider<TransferSummaryViewModel.TransferSummaryAnalytics> actionTrackerProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<CrashReporter> crashReporterProvider;

  public TransferSummaryViewModel_Factory(
      Provider<PayoutMethodController> payoutMethodControllerProvider,
      Provider<TransfersRepository> transfersRepositoryProvider,
      Provider<TransfersListener> transfersListenerProvider,
      Provider<RxSchedulerFactory2> schedulerFactoryProvider,
      Provider<TransferSummaryViewModel.TransferSummaryAnalytics> actionTrackerProvider,
      Provider<Logger> loggerProvider,
      Provider<CrashReporter> crashReporterProvider) {
    this.payoutMethodControllerProvider = payoutMethodControllerProvider;
    this.transfersRepositoryProvider = transfersRepositoryProvider;
    this.transfersListenerProvider = transfersListenerProvider;
    this.schedulerFactoryProvider = schedulerFactoryProvider;
    this.actionTrackerProvider = actionTrackerProvider;
    this.loggerProvider = loggerProvider;
    this.crashReporterProvider = crashReporterProvider;
  }

  /**
   * Calls get on all seven providers on every invocation. Whether two view models share a
   * dependency therefore depends on how each provider is scoped, not on this factory.
   */
  public TransferSummaryViewModel get(TransferSummaryViewModel.State initialState) {
    return newInstance(initialState, payoutMethodControllerProvider.get(), transfersRepositoryProvider.get(), transfersListenerProvider.get(), schedulerFactoryProvider.get(), actionTrackerProvider.get(), loggerProvider.get(), crashReporterProvider.get());
  }

  /**
   * Equivalent to calling the constructor: the providers are stored without being resolved.
   */
  public static TransferSummaryViewModel_Factory create(
      Provider<PayoutMethodController> payoutMethodControllerProvider,
      Provider<TransfersRepository> transfersRepositoryProvider,
      Provider<TransfersListener> transfersListenerProvider,
      Provider<RxSchedulerFactory2> schedulerFactoryProvider,
      Provider<TransferSummaryViewModel.TransferSummaryAnalytics> actionTrackerProvider,
      Provider<Logger> loggerProvider,
      Provider<CrashReporter> crashReporterProvider) {
    return new TransferSummaryViewModel_Factory(payoutMethodControllerProvider, transfersRepositoryProvider, transfersListenerProvider, schedulerFactoryProvider, actionTrackerProvider, loggerProvider, crashReporterProvider);
  }

  /**
   * Builds the view model from values that are already resolved, bypassing the providers. The
   * argument order here must match the TransferSummaryViewModel constructor, because the values
   * are passed through positionally.
   */
  public static TransferSummaryViewModel newInstance(TransferSummaryViewModel.State initialState,
      PayoutMethodController payoutMethodController, TransfersRepository transfersRepository,
      TransfersListener transfersListener, RxSchedulerFactory2 schedulerFactory,
      TransferSummaryViewModel.TransferSummaryAnalytics actionTracker, Logger logger, CrashReporter crashReporter) {
    return new TransferSummaryViewModel(initialState, payoutMethodController, transfersRepository, transfersListener, schedulerFactory, actionTracker, logger, crashReporter);
  }
}
