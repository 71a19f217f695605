/*
 * SdkPaymentMethodsManagerImpl runs the screens inside sg_fragment_container. The activity only
 * wires the manager's error receiver and listener, then reacts to a selection, a lost sign-in or a
 * fatal error. A first start calls manager.onCreate, and a recreation calls onRestore. Back
 * presses go to the manager first.
 */
package com.galrotro.android.sdk.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import com.galrotro.android.contract.error.ApiErrorReceiver
import com.galrotro.android.payment.model.Card
import com.galrotro.android.sdk.ui.R
import com.galrotro.android.sdk.ui.databinding.SgeSdkActivityTransactionsBinding
import com.galrotro.android.sdk.ui.payment.PaymentMethodManagerListener
import com.galrotro.android.sdk.ui.payment.SdkPaymentMethodsManagerImpl
import com.galrotro.api.model.checkout.PaymentMethod
import com.galrotro.domain.common.model.error.ApiError

/**
 * The SDK's payment methods screen: the user's cards to pick from, and the card form to add one.
 * A picked card ends the screen with RESULT_OK and the card's token in EXTRA_PAYMENT_METHOD_TOKEN.
 */
class SdkPaymentMethodsActivity : BaseGalroTroActivity() {

    /**
     * Assigned in onCreate, and onBackPressed reads it, so the manager must exist before any back
     * press.
     */
    private lateinit var manager: SdkPaymentMethodsManagerImpl

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(SgeSdkActivityTransactionsBinding.inflate(layoutInflater).root)
        // errorReceiver and listener are property initializers, so they are already set while the
        // activity is being constructed, before onCreate runs.
        manager = SdkPaymentMethodsManagerImpl(R.id.sg_fragment_container, errorReceiver, listener, supportFragmentManager)
        // A null savedInstanceState means a first start. A recreation calls onRestore with null
        // rather than the saved bundle.
        if (savedInstanceState == null) manager.onCreate() else manager.onRestore(null)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        @Suppress("DEPRECATION")
        if (!manager.onBackPressed()) super.onBackPressed()
    }

    private val errorReceiver = object : ApiErrorReceiver {
        // API errors become toasts through listener.showError. resetError does nothing because a
        // toast has nothing to clear.
        override fun showError(error: ApiError?) = listener.showError(error?.message)
        override fun resetError() = Unit
    }

    private val listener = object : PaymentMethodManagerListener {
        override fun onPaymentMethodSelected(paymentMethod: PaymentMethod, restoredVaulted: Boolean) {
            // The caller receives only the card's token, under RESULT_OK.
            setResult(Activity.RESULT_OK, Intent().putExtra(EXTRA_PAYMENT_METHOD_TOKEN, paymentMethod.token))
            finish()
        }

        // Adding, editing, deleting or vaulting a card leaves the screen open. Only a selection,
        // an unauthorized user or a fatal error ends it.
        override fun onPaymentMethodAdded(paymentMethod: PaymentMethod) = Unit
        override fun onPaymentMethodEdited(paymentMethod: PaymentMethod) = Unit
        override fun onPaymentMethodDeleted(paymentMethod: PaymentMethod) = Unit
        override fun onPaymentMethodVaulted(card: Card, paymentMethod: PaymentMethod) = Unit
        override fun onUserUnauthorized() = finish()
        override fun onInitialLoad() = Unit

        override fun showError(message: String?) {
            Toast.makeText(this@SdkPaymentMethodsActivity, message, Toast.LENGTH_LONG).show()
        }

        override fun showFatalError(apiError: ApiError, message: String?) {
            // The message is toasted first, then the screen closes.
            showError(message)
            finish()
        }
    }

    companion object {
        const val EXTRA_SELECTION_MODE = "com.galrotro.android.sdk.ui.SELECTION_MODE"
        const val EXTRA_PAYMENT_METHOD_TOKEN = "com.galrotro.android.sdk.ui.PAYMENT_METHOD_TOKEN"
    }
}
