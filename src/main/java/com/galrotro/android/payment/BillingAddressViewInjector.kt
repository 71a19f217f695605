/*
 * Component interface that BillingAddressView looks up in its init block to fill its injected
 * fields.
 */
package com.galrotro.android.payment

import com.galrotro.android.payment.view.BillingAddressView

interface BillingAddressViewInjector {
    fun inject(view: BillingAddressView)
}
