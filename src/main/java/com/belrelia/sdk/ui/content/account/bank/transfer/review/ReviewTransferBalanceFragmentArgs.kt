/*
 * Holds the four values the transfer review screen needs and converts them to and from a Bundle
 * under the keys "user", "balance", "amount" and "account". toBundle stores user and account as
 * Parcelable when their classes implement it, falls back to Serializable, and otherwise throws.
 * fromBundle reads the same keys back and rejects any missing key or null object. Both directions
 * must use the same key strings, or a round trip fails.
 */
package com.belrelia.sdk.ui.content.account.bank.transfer.review

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.belrelia.sdk.models.AXSBankAccount
import com.belrelia.sdk.models.AXSFlashUser
import java.io.Serializable

/**
 * Navigation arguments for the `review transfer balance` section
 *
 * @param user Current logged in [AXSFlashUser]
 * @param balance Current [user]'s balance
 * @param amount Money to be transferred
 * @param account Bank account destination
 */
data class ReviewTransferBalanceFragmentArgs(
    val user: AXSFlashUser,
    val balance: Float,
    val amount: Float,
    val account: AXSBankAccount
) : NavArgs {
    /**
     * The check is made on the declared class, not the instance, so the same branch is taken on
     * every call. Parcelable wins when a type implements both interfaces.
     */
    fun toBundle(): Bundle {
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

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ReviewTransferBalanceFragmentArgs {
            // Sets the bundle's class loader to this class's loader, so the bundle can load the
            // model classes when it unparcels user and account.
            bundle.classLoader = ReviewTransferBalanceFragmentArgs::class.java.classLoader
            val __user : AXSFlashUser?
            if (bundle.containsKey("user")) {
                if (Parcelable::class.java.isAssignableFrom(AXSFlashUser::class.java) ||
                        Serializable::class.java.isAssignableFrom(AXSFlashUser::class.java)) {
                    // bundle.get returns whichever form toBundle stored, Parcelable or
                    // Serializable, and the value is cast straight back to the model type.
                    __user = bundle.get("user") as AXSFlashUser?
                } else {
                    throw UnsupportedOperationException(AXSFlashUser::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__user == null) {
                    throw IllegalArgumentException("Argument \"user\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"user\" is missing and does not have an android:defaultValue")
            }
            // containsKey is checked first because getFloat returns 0f for an absent key. Without
            // it, a missing balance would silently become a balance of 0.
            val __balance : Float
            if (bundle.containsKey("balance")) {
                __balance = bundle.getFloat("balance")
            } else {
                throw IllegalArgumentException("Required argument \"balance\" is missing and does not have an android:defaultValue")
            }
            // Same presence check as balance: a missing amount throws instead of turning into a 0f
            // transfer.
            val __amount : Float
            if (bundle.containsKey("amount")) {
                __amount = bundle.getFloat("amount")
            } else {
                throw IllegalArgumentException("Required argument \"amount\" is missing and does not have an android:defaultValue")
            }
            // Account follows the same presence, type and null checks as user.
            val __account : AXSBankAccount?
            if (bundle.containsKey("account")) {
                if (Parcelable::class.java.isAssignableFrom(AXSBankAccount::class.java) ||
                        Serializable::class.java.isAssignableFrom(AXSBankAccount::class.java)) {
                    __account = bundle.get("account") as AXSBankAccount?
                } else {
                    throw UnsupportedOperationException(AXSBankAccount::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__account == null) {
                    throw IllegalArgumentException("Argument \"account\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"account\" is missing and does not have an android:defaultValue")
            }
            return ReviewTransferBalanceFragmentArgs(__user, __balance, __amount, __account)
        }
    }
}
