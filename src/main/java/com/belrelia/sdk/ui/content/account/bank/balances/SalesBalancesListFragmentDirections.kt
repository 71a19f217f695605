/*
 * Builds the typed navigation action from the balances list to a single sales balance, plus the
 * shared back-to-my-account action. The private data class holds the user and packs it into a
 * Bundle under the key "user" only when arguments is read. The companion functions are the only
 * way to obtain either action.
 */
package com.belrelia.sdk.ui.content.account.bank.balances

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.belrelia.sdk.models.AXSFlashUser
import com.belrelia.sdk.ui.AxsMyAccountDirections
import com.belrelia.sdk.ui.R
import com.belrelia.sdk.ui.content.account.AXSAccountNotification
import java.io.Serializable

class SalesBalancesListFragmentDirections private constructor() {
    private data class ActionAxsSalesBalancesListToSalesBalance(
        val user: AXSFlashUser
    ) : NavDirections {
        override val actionId: Int = R.id.action_axs_sales_balances_list_to_sales_balance
        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The type checks run on every read of arguments. Parcelable is chosen over
                // Serializable when both apply, and a user type that implements neither throws
                // UnsupportedOperationException when arguments is read.
                if (Parcelable::class.java.isAssignableFrom(AXSFlashUser::class.java)) {
                    result.putParcelable("user", this.user as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(AXSFlashUser::class.java)) {
                    result.putSerializable("user", this.user as Serializable)
                } else {
                    throw UnsupportedOperationException(AXSFlashUser::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {
        fun actionAxsSalesBalancesListToSalesBalance(user: AXSFlashUser): NavDirections =
            ActionAxsSalesBalancesListToSalesBalance(user)

        fun actionAxsGlobalBackToMyAccount(
            notification: AXSAccountNotification = AXSAccountNotification.None
        ): NavDirections = AxsMyAccountDirections.actionAxsGlobalBackToMyAccount(notification)
    }
}
