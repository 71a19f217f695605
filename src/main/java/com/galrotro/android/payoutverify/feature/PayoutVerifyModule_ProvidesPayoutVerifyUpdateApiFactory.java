/*
 * Static factory that passes the ApiFactoryFactory to the given module instance and rejects a null
 * result through checkNotNullFromProvides.
 */
package com.galrotro.android.payoutverify.feature;

import dagger.internal.Preconditions;

public final class PayoutVerifyModule_ProvidesPayoutVerifyUpdateApiFactory {
  private PayoutVerifyModule_ProvidesPayoutVerifyUpdateApiFactory() {
  }

  public static com.galrotro.android.payoutverify.data.UpdatePayoutFor1099Api providesPayoutVerifyUpdateApi(PayoutVerifyModule instance, com.galrotro.api.contract.ApiFactoryFactory apiFactoryFactory) {
    return Preconditions.checkNotNullFromProvides(instance.providesPayoutVerifyUpdateApi(apiFactoryFactory));
  }
}
