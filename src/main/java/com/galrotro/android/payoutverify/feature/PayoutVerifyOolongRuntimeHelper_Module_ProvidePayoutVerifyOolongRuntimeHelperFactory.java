/*
 * Static factory that builds the payout verify runtime helper from the presentation through the
 * object module's INSTANCE. It rejects a null result through checkNotNullFromProvides. Its only
 * constructor is private, so the class is used solely through this static method.
 */
package com.galrotro.android.payoutverify.feature;

import dagger.internal.Preconditions;

public final class PayoutVerifyOolongRuntimeHelper_Module_ProvidePayoutVerifyOolongRuntimeHelperFactory {
  private PayoutVerifyOolongRuntimeHelper_Module_ProvidePayoutVerifyOolongRuntimeHelperFactory() {
  }

  public static com.galrotro.oolong.android.OolongRuntimeHelper<com.galrotro.android.payoutverify.presentation.PayoutVerifyMessage, com.galrotro.android.payoutverify.presentation.Model, com.galrotro.android.payoutverify.presentation.VerifyProps, android.os.Parcelable> providePayoutVerifyOolongRuntimeHelper(com.galrotro.android.payoutverify.presentation.PayoutVerifyPresentation presentation) {
    return Preconditions.checkNotNullFromProvides(PayoutVerifyOolongRuntimeHelper_Module.INSTANCE.providePayoutVerifyOolongRuntimeHelper(presentation));
  }
}
