/*
 * Subcomponent that injects the payment methods list fragment; its bindings come from
 * SdkFragmentModule, which supplies an RxBinder with a logging tracker.
 */
package com.galrotro.android.sdk.ui.dagger.subcomponent.payment

import com.galrotro.android.sdk.ui.dagger.module.SdkFragmentModule
import com.galrotro.android.sdk.ui.fragment.payment.SdkPaymentMethodsListFragment
import dagger.Subcomponent

@Subcomponent(modules = [SdkFragmentModule::class])
interface SdkPaymentMethodsListFragmentComponent {
    fun inject(sdkPaymentMethodsListFragment: SdkPaymentMethodsListFragment)
}
