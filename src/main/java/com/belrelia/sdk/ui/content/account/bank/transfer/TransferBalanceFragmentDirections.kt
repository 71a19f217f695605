/*
 * Builds the navigation actions that leave the transfer-balance screen. One goes to the review
 * step and carries the user, balance, amount and bank account. The other is a global action back
 * to the account screen. The class has a private constructor and cannot be instantiated, so
 * callers use the companion factories. Each factory returns a NavDirections that exposes an action
 * id and an argument Bundle.
 */
package com.belrelia.sdk.ui.content.account.bank.transfer

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.belrelia.sdk.models.AXSBankAccount
import com.belrelia.sdk.models.AXSFlashUser
import com.belrelia.sdk.ui.AxsMyAccountDirections
import com.belrelia.sdk.ui.R
import com.belrelia.sdk.ui.content.account.AXSAccountNotification
import java.io.Serializable

class TransferBalanceFragmentDirections private constructor() {
    /**
     * As a private data class it can only be built through the factory below, and two actions with
     * equal fields compare equal.
     */
    private data class ActionAxsTransferBalanceToReviewTransferBalance(
        val user: AXSFlashUser,
        val balance: Float,
        val amount: Float,
        val account: AXSBankAccount
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_axs_transfer_balance_to_review_transfer_balance

        /**
         * The Bundle is rebuilt on every read of arguments. The user and the account each go
         * through the same Parcelable-then-Serializable check, and an unsupported type throws
         * instead of being dropped.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(AXSFlashUser::class.java)) {
                result.putParcelable("user", this.user as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(AXSFlashUser::class.java)) {
                result.putSerializable("user", this.user as Serializable)
            } else {
                throw UnsupportedOperationException(AXSFlashUser::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            result.putFloat("balance", this.balance)
            // The amount is stored as given; nothing here checks it against balance, so any limit
            // must be enforced before the factory is called.
            result.putFloat("amount", this.amount)
            if (Parcelable::class.java.isAssignableFrom(AXSBankAccount::class.java)) {
                result.putParcelable("account", this.account as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(AXSBankAccount::class.java)) {
                result.putSerializable("account", this.account as Serializable)
            } else {
                throw UnsupportedOperationException(AXSBankAccount::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    }

    companion object {
        fun actionAxsTransferBalanceToReviewTransferBalance(
            user: AXSFlashUser,
            balance: Float,
            amount: Float,
            account: AXSBankAccount
        ): NavDirections = ActionAxsTransferBalanceToReviewTransferBalance(user, balance, amount, account)

        /**
         * Delegates to AxsMyAccountDirections so this screen offers the same global action;
         * leaving out notification passes AXSAccountNotification.None.
         */
        fun actionAxsGlobalBackToMyAccount(notification: AXSAccountNotification =
                AXSAccountNotification.None): NavDirections =
                AxsMyAccountDirections.actionAxsGlobalBackToMyAccount(notification)
    }
}
