/*
 * Dagger subcomponent that fills the card form fragment's @Inject fields, taking the presenter
 * from SdkPaymentMethodsAddEditFragmentModule.
 */
package com.galrotro.android.sdk.ui.dagger.subcomponent.payment

import com.galrotro.android.sdk.ui.fragment.payment.SdkPaymentMethodsAddEditFragment
import dagger.Subcomponent

@Subcomponent(modules = [SdkPaymentMethodsAddEditFragmentModule::class])
interface SdkPaymentMethodsAddEditFragmentComponent {
    fun inject(sdkPaymentMethodsAddEditFragment: SdkPaymentMethodsAddEditFragment)
}
