/*
 * Builds the two navigation actions out of the add-card screen: one to the security code help
 * screen and one back to choosing a card. Neither action takes arguments, so each one wraps only
 * its action id.
 */
package com.belrelia.sdk.ui.content.tickets.sell.cards.add

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.belrelia.sdk.ui.R

class AddCreditCardFragmentDirections private constructor() {
  companion object {
    fun actionAxsAddCreditCardToSecurityCodeHelp(): NavDirections =
        ActionOnlyNavDirections(R.id.action_axs_add_credit_card_to_security_code_help)

    fun actionAxsAddCreditCardBackToChooseCreditCard(): NavDirections =
        ActionOnlyNavDirections(R.id.action_axs_add_credit_card_back_to_choose_credit_card)
  }
}
