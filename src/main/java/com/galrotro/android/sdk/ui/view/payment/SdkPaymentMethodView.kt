package com.galrotro.android.sdk.ui.view.payment

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatRadioButton
import com.galrotro.android.sdk.ui.R
import com.galrotro.api.model.checkout.PaymentMethod

/**
 * One stored card in the payment methods list: its type and last four digits, checked when it is
 * the selected one.
 */
class SdkPaymentMethodView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatRadioButton(context, attrs) {

    var paymentMethod: PaymentMethod? = null
        set(value) {
            field = value
            text = value?.let {
                context.getString(R.string.sg_payment_method_card, it.cardType?.name ?: "", it.lastFourDigits ?: "")
            }
        }
}
