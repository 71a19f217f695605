/*
 * One navigation action leaves this screen, to bank account help, and it carries no arguments.
 */
package com.belrelia.sdk.ui.content.account.bank.add

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.belrelia.sdk.ui.R

class AddBankAccountFragmentDirections private constructor() {
    companion object {
        fun actionAxsAddBankAccountToBankAccountHelp(): NavDirections =
            ActionOnlyNavDirections(R.id.action_axs_add_bank_account_to_bank_account_help)
    }
}
