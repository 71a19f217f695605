/*
 * Static factory that calls the object module's provider method and rejects a null result through
 * checkNotNullFromProvides.
 */
package com.galrotro.android.payoutverify.feature;

import dagger.internal.Preconditions;

public final class PayoutVerifyFragment_Module_ProvidePayoutVerifyFragmentFragmentProviderFactory {
  private PayoutVerifyFragment_Module_ProvidePayoutVerifyFragmentFragmentProviderFactory() {
  }

  public static com.galrotro.anvil.feature.FragmentFeatureProvider<?, ?, ?> providePayoutVerifyFragmentFragmentProvider() {
    return Preconditions.checkNotNullFromProvides(PayoutVerifyFragment_Module.INSTANCE.providePayoutVerifyFragmentFragmentProvider());
  }
}
