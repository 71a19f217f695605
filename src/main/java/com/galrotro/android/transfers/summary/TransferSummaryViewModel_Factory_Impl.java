/*
 * Adapts TransferSummaryViewModel_Factory to the TransferSummaryViewModel.Factory interface, so
 * callers supply only the initial State. The static create wraps one adapter in a Provider that
 * returns that same instance every time.
 */
package com.galrotro.android.transfers.summary;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class TransferSummaryViewModel_Factory_Impl implements TransferSummaryViewModel.Factory {
  private final TransferSummaryViewModel_Factory delegateFactory;

  TransferSummaryViewModel_Factory_Impl(TransferSummaryViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public TransferSummaryViewModel create(TransferSummaryViewModel.State initialState) {
    return delegateFactory.get(initialState);
  }

  public static Provider<TransferSummaryViewModel.Factory> create(
      TransferSummaryViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new TransferSummaryViewModel_Factory_Impl(delegateFactory));
  }
}
