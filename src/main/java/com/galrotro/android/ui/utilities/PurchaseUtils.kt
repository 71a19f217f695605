/*
 * Maps a nullable payment card type to a card drawable and a content description string resource.
 * A null type falls back to a generic unknown-card icon and a card information hint. Both mappings
 * are exhaustive `when` expressions over the enum, so a newly added card type will not compile
 * until both are updated.
 */
package com.galrotro.android.ui.utilities

import com.galrotro.android.ui.R
import com.galrotro.api.model.checkout.PaymentMethodCardType

fun PaymentMethodCardType?.toCardDrawableResId(): Int {
    return when (this) {
        // A null type means the card type is unknown, so a generic small card icon is shown.
        null ->  R.drawable.sg_ic_card_unknown_small
        PaymentMethodCardType.MASTERCARD -> R.drawable.sg_card_mastercard
        PaymentMethodCardType.VISA -> R.drawable.sg_card_visa
        PaymentMethodCardType.AMERICAN_EXPRESS -> R.drawable.sg_card_amex
        PaymentMethodCardType.DISCOVER -> R.drawable.sg_card_discover
    }
}

val PaymentMethodCardType?.contentDescription: Int
    get() {
        return when (this) {
            // Null reuses the card information hint as its spoken description.
            null -> R.string.sg_hint_card_information
            PaymentMethodCardType.MASTERCARD -> R.string.mastercard
            PaymentMethodCardType.VISA -> R.string.visa
            PaymentMethodCardType.AMERICAN_EXPRESS -> R.string.american_express
            PaymentMethodCardType.DISCOVER -> R.string.discover
        }
    }
