/*
 * Routes the ticket-sale flow's payment-method request to the SDK payment methods list.
 */
package com.galrotro.android.sdk.ui.component.dagger

import android.content.Context
import android.content.Intent
import com.galrotro.android.dayofevent.ticketsale.TicketSaleRouter
import com.galrotro.android.sdk.ui.fragment.payment.SdkPaymentMethodsListFragment
import com.galrotro.android.sdk.ui.utilities.SdkIntentFactory

internal class SdkTicketSaleRouter(
    private val context: Context,
) : TicketSaleRouter {
    override fun paymentMethods(): Intent {
        // Always opens the list in RECOUPMENT selection mode.
        return SdkIntentFactory.getPaymentMethodsIntent(context, SdkPaymentMethodsListFragment.SelectionMode.RECOUPMENT)
    }
}
