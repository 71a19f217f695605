/*
 * Packs the two navigation arguments of the transfer-balance screen, a user and a float balance,
 * into an Android Bundle under the keys "user" and "balance", and unpacks them again. toBundle and
 * fromBundle must agree on these keys and types. fromBundle throws if a key is missing, if user is
 * null, or if the user type is neither Parcelable nor Serializable.
 */
package com.belrelia.sdk.ui.content.account.bank.transfer

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.belrelia.sdk.models.AXSFlashUser
import java.io.Serializable

data class TransferBalanceFragmentArgs(
    val user: AXSFlashUser,
    val balance: Float
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked before Serializable, so a type that implements both is stored as
        // Parcelable; the test is on the declared class, not the instance.
        if (Parcelable::class.java.isAssignableFrom(AXSFlashUser::class.java)) {
            result.putParcelable("user", this.user as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AXSFlashUser::class.java)) {
            result.putSerializable("user", this.user as Serializable)
        } else {
            throw UnsupportedOperationException(AXSFlashUser::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putFloat("balance", this.balance)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TransferBalanceFragmentArgs {
            // Setting the class loader before any read lets the bundle restore the user with this
            // module's classes.
            bundle.classLoader = TransferBalanceFragmentArgs::class.java.classLoader
            val __arg_user : AXSFlashUser
            if (bundle.containsKey("user")) {
                if (Parcelable::class.java.isAssignableFrom(AXSFlashUser::class.java) ||
                        Serializable::class.java.isAssignableFrom(AXSFlashUser::class.java)) {
                    // A "user" key that is present but maps to null ends here and throws, because
                    // the user field is non-null.
                    __arg_user = bundle.get("user") as AXSFlashUser? ?:
                            throw IllegalArgumentException("Argument \"user\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(AXSFlashUser::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"user\" is missing and does not have an android:defaultValue")
            }
            val __arg_balance : Float
            if (bundle.containsKey("balance")) {
                // The containsKey check matters because getFloat returns 0 for a missing key,
                // which would otherwise pass silently as a zero balance.
                __arg_balance = bundle.getFloat("balance")
            } else {
                throw IllegalArgumentException("Required argument \"balance\" is missing and does not have an android:defaultValue")
            }
            return TransferBalanceFragmentArgs(__arg_user, __arg_balance)
        }
    }
}
