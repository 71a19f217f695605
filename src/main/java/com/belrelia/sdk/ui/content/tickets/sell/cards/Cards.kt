/*
 * Maps a credit card's network type to the string resource for its display name and, when one
 * exists, a drawable for its icon. The sell flow can then show a card's brand with one lookup.
 */
package com.belrelia.sdk.ui.content.tickets.sell.cards

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.belrelia.sdk.models.AXSCreditCard
import com.belrelia.sdk.ui.R

object Cards {

    data class CardTypeData(
        @StringRes val titleRes: Int,
        @DrawableRes val iconRes: Int?
    )

    /**
     * Visa, MasterCard, American Express and Discover each get their own title and icon. Any other
     * value falls to the else branch, which returns the generic unknown title with a null icon, so
     * callers must be ready to draw a card without an icon.
     */
    fun getCardTypeData(type: AXSCreditCard.Type): CardTypeData = when (type) {
        AXSCreditCard.Type.Visa -> CardTypeData(
            titleRes = R.string.axs_credit_card_type_visa,
            iconRes = R.drawable.axs_ic_card_visa
        )

        AXSCreditCard.Type.MasterCard -> CardTypeData(
            titleRes = R.string.axs_credit_card_type_mastercard,
            iconRes = R.drawable.axs_ic_card_mastercard
        )

        AXSCreditCard.Type.AmericanExpress -> CardTypeData(
            titleRes = R.string.axs_credit_card_type_amex,
            iconRes = R.drawable.axs_ic_card_amex
        )

        AXSCreditCard.Type.Discover -> CardTypeData(
            titleRes = R.string.axs_credit_card_type_discover,
            iconRes = R.drawable.axs_ic_card_discover
        )

        else -> CardTypeData(
            titleRes = R.string.axs_credit_card_type_unknown,
            iconRes = null
        )
    }
}
