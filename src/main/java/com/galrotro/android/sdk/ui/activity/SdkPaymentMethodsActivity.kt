package com.galrotro.android.sdk.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.galrotro.android.contract.AddEditMode
import com.galrotro.android.payment.model.Card
import com.galrotro.android.sdk.ui.R
import com.galrotro.android.sdk.ui.databinding.SgeSdkActivityTransactionsBinding
import com.galrotro.android.sdk.ui.fragment.payment.SdkPaymentMethodsAddEditFragment
import com.galrotro.android.sdk.ui.fragment.payment.SdkPaymentMethodsListFragment
import com.galrotro.android.sdk.ui.view.payment.SdkPaymentMethodView
import com.galrotro.api.model.checkout.PaymentMethod
import com.galrotro.domain.common.model.error.ApiError
import rx.Single

/**
 * The SDK's payment methods screen: the user's cards to pick from, and the card form to add one.
 * A picked card ends the screen with RESULT_OK and the card's token in EXTRA_PAYMENT_METHOD_TOKEN.
 */
class SdkPaymentMethodsActivity : BaseGalroTroActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(SgeSdkActivityTransactionsBinding.inflate(layoutInflater).root)
        if (savedInstanceState == null) {
            @Suppress("DEPRECATION")
            val mode = intent.getSerializableExtra(EXTRA_SELECTION_MODE) as? SdkPaymentMethodsListFragment.SelectionMode
                ?: SdkPaymentMethodsListFragment.SelectionMode.RADIO
            supportFragmentManager.beginTransaction()
                .add(R.id.sg_fragment_container, SdkPaymentMethodsListFragment.newInstance(mode), TAG_LIST)
                .commitNow()
        }
        (supportFragmentManager.findFragmentByTag(TAG_LIST) as? SdkPaymentMethodsListFragment)?.setListener(listListener)
        (supportFragmentManager.findFragmentByTag(TAG_ADD) as? SdkPaymentMethodsAddEditFragment)?.setListener(addListener)
    }

    private val listListener = object : SdkPaymentMethodsListFragment.SdkPaymentMethodsListFragmentListener {
        override fun onAddPaymentClicked(sharedViewAnchor: View) {
            val fragment = SdkPaymentMethodsAddEditFragment(AddEditMode.Add, null, false)
            fragment.setListener(addListener)
            supportFragmentManager.beginTransaction()
                .add(R.id.sg_fragment_container, fragment, TAG_ADD)
                .addToBackStack(TAG_ADD)
                .commit()
        }

        override fun onEditPaymentMethodClicked(paymentMethodView: SdkPaymentMethodView, paymentMethod: PaymentMethod) = Unit

        override fun onPaymentMethodSelected(paymentMethod: PaymentMethod) {
            setResult(Activity.RESULT_OK, Intent().putExtra(EXTRA_PAYMENT_METHOD_TOKEN, paymentMethod.token))
            finish()
        }

        override fun onPaymentMethodDeleted(paymentMethod: PaymentMethod) = Unit

        override fun onUserUnauthorized() = finish()

        override fun onInitialLoad() = Unit
    }

    private val addListener = object : SdkPaymentMethodsAddEditFragment.Companion.Listener {
        override fun onPaymentMethodAdded(card: Card, paymentMethod: PaymentMethod) {
            (supportFragmentManager.findFragmentByTag(TAG_LIST) as? SdkPaymentMethodsListFragment)
                ?.addPaymentMethod(paymentMethod)
        }

        override fun onPaymentMethodEdited(card: Card, paymentMethod: PaymentMethod) = Unit
        override fun onPaymentMethodVaulted(card: Card, paymentMethod: PaymentMethod) = Unit
        override fun onPaymentMethodRevaulted(card: Card, cvv: String?, paymentMethod: PaymentMethod, isCompleted: Boolean) = Unit
        override fun onPaymentMethodSetAsDefault(paymentMethod: PaymentMethod) = Unit
        override fun getClickId(): Single<Long> = Single.just(null)
        override fun onCancelClicked() = onCompleted()
        override fun onCompleted() {
            supportFragmentManager.popBackStack(TAG_ADD, androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }

        override fun onFatalError(apiError: ApiError) = finish()
        override fun onNonFatalError(apiError: ApiError) = Unit
        override fun onUserUnauthorized() = finish()
    }

    companion object {
        const val EXTRA_SELECTION_MODE = "com.galrotro.android.sdk.ui.SELECTION_MODE"
        const val EXTRA_PAYMENT_METHOD_TOKEN = "com.galrotro.android.sdk.ui.PAYMENT_METHOD_TOKEN"
        private const val TAG_LIST = "PaymentMethodsListFragment"
        private const val TAG_ADD = "PaymentMethodsAddEditFragment"
    }
}
