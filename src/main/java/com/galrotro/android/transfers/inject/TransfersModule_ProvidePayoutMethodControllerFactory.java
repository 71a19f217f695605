/*
 * Dagger factory for TransfersModule.providePayoutMethodController: it holds the module instance
 * and a provider of the payout store, and each get() pulls a store and hands both to the static
 * method, which calls the module.
 */
package com.galrotro.android.transfers.inject;

import com.galrotro.android.dayofevent.transfer.PayoutMethodController;
import com.galrotro.android.sdk.payout.RxPayoutMethodStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TransfersModule_ProvidePayoutMethodControllerFactory implements Factory<PayoutMethodController> {
  private final TransfersModule module;

  private final Provider<RxPayoutMethodStore> payoutMethodStoreProvider;

  public TransfersModule_ProvidePayoutMethodControllerFactory(TransfersModule module,
      Provider<RxPayoutMethodStore> payoutMethodStoreProvider) {
    this.module = module;
    this.payoutMethodStoreProvider = payoutMethodStoreProvider;
  }

  @Override
  public PayoutMethodController get() {
    // A store is fetched on every get; this class keeps no instance between calls.
    return providePayoutMethodController(module, payoutMethodStoreProvider.get());
  }

  public static TransfersModule_ProvidePayoutMethodControllerFactory create(TransfersModule module,
      Provider<RxPayoutMethodStore> payoutMethodStoreProvider) {
    return new TransfersModule_ProvidePayoutMethodControllerFactory(module, payoutMethodStoreProvider);
  }

  public static PayoutMethodController providePayoutMethodController(TransfersModule instance,
      RxPayoutMethodStore payoutMethodStore) {
    // checkNotNullFromProvides throws if the module returns null, so a null controller never
    // reaches an injection site.
    return Preconditions.checkNotNullFromProvides(instance.providePayoutMethodController(payoutMethodStore));
  }
}
