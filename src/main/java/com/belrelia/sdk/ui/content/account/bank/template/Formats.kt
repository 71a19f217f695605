/*
 * Turns bank account data into localized display text, using string resources from the given
 * context.
 */
package com.belrelia.sdk.ui.content.account.bank.template

import android.content.Context
import com.belrelia.sdk.models.AXSBankAccount
import com.belrelia.sdk.ui.R

fun AXSBankAccount.Type.format(context: Context): String = when (this) {
    AXSBankAccount.Type.Checking -> context.getString(R.string.axs_sales_balance_account_type_checking)
    AXSBankAccount.Type.Savings -> context.getString(R.string.axs_sales_balance_account_type_savings)
}

/**
 * Fills the shared name format with the formatted account type first, then the last digits.
 */
fun AXSBankAccount.format(context: Context): String =
        context.getString(R.string.axs_shared_account_bank_account_name_format, this.type.format(context), this.lastDigits)
