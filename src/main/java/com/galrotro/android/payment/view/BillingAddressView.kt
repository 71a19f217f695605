/*
 * Logger is injected through the view component when the view is built; bind then replaces the
 * whole text from one PaymentMethod.
 */
package com.galrotro.android.payment.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.galrotro.android.contract.Logger
import com.galrotro.android.dagger.getViewComponent
import com.galrotro.android.payment.BillingAddressViewInjector
import com.galrotro.api.model.checkout.PaymentMethod
import javax.inject.Inject

/**
 * The billing address of a card, one line each: name, street, city with state and postal code,
 * country.
 */
class BillingAddressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatTextView(context, attrs, defStyleAttr) {

    @Inject
    lateinit var logger: Logger

    init {
        getViewComponent<BillingAddressViewInjector>(context).inject(this)
    }

    fun bind(paymentMethod: PaymentMethod) {
        // Null parts are dropped within each line and blank lines removed: firstName Ana, lastName
        // null, city Oakland, state CA, postalCode null gives "Ana" then "Oakland, CA"; with state
        // and postalCode both null the inner join is empty, takeIf turns it to null and the line
        // is just the city.
        text = listOf(
            listOfNotNull(paymentMethod.firstName, paymentMethod.lastName).joinToString(" "),
            listOfNotNull(paymentMethod.address1, paymentMethod.address2).joinToString(", "),
            listOfNotNull(paymentMethod.city, listOfNotNull(paymentMethod.state, paymentMethod.postalCode).joinToString(" ").takeIf { it.isNotEmpty() }).joinToString(", "),
            paymentMethod.country.orEmpty(),
        ).filter { it.isNotBlank() }.joinToString("\n")
    }
}
