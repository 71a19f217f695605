/*
 * Builds explicit intents for the SDK's transactions and payment methods activities; the payment
 * methods intent also carries the selection mode as an extra.
 */
package com.galrotro.android.sdk.ui.utilities

import android.content.Context
import android.content.Intent
import com.galrotro.android.sdk.ui.activity.SdkPaymentMethodsActivity
import com.galrotro.android.sdk.ui.activity.SdkTransactionsActivity
import com.galrotro.android.sdk.ui.fragment.payment.SdkPaymentMethodsListFragment

/**
 * Intents for the SDK's own activities.
 */
object SdkIntentFactory {
    fun getTransactionsIntent(context: Context): Intent = Intent(context, SdkTransactionsActivity::class.java)

    /**
     * SelectionMode is an enum, so putExtra stores it as a Serializable, and the receiver must
     * read it back as one.
     */
    fun getPaymentMethodsIntent(context: Context, selectionMode: SdkPaymentMethodsListFragment.SelectionMode): Intent =
        Intent(context, SdkPaymentMethodsActivity::class.java)
            .putExtra(SdkPaymentMethodsActivity.EXTRA_SELECTION_MODE, selectionMode)
}
