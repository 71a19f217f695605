/*
 * Collects the balance, bank account, balance transfer and credit card use cases into one injected
 * holder with no behavior of its own.
 */
package com.belrelia.sdk.managers.user.bank

import com.belrelia.sdk.usecases.user.bank.AddBankAccount
import com.belrelia.sdk.usecases.user.bank.AddCreditCard
import com.belrelia.sdk.usecases.user.bank.DeleteBankAccount
import com.belrelia.sdk.usecases.user.bank.GetAccountBalance
import com.belrelia.sdk.usecases.user.bank.GetBankAccounts
import com.belrelia.sdk.usecases.user.bank.GetCreditCards
import com.belrelia.sdk.usecases.user.bank.TransferAccountBalance

class UserBankAccountManager(
  val getAccountBalance: GetAccountBalance,
  val getBankAccounts: GetBankAccounts,
  val addBankAccount: AddBankAccount,
  val deleteBankAccount: DeleteBankAccount,
  val transferAccountBalance: TransferAccountBalance,

  val getCreditCards: GetCreditCards,
  val addCreditCard: AddCreditCard,
)
