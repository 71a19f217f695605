/*
 * Builds the navigation actions that leave the sales balance screen. Each private data class pairs
 * a fixed action id with a Bundle rebuilt from its fields every time arguments is read. The
 * companion functions are the only way to create these actions, and they hand them out typed as
 * NavDirections. The route back to the account screen is delegated to AxsMyAccountDirections
 * instead of being defined here.
 */
package com.belrelia.sdk.ui.content.account.bank

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.belrelia.sdk.models.AXSFlashUser
import com.belrelia.sdk.models.AXSOtpType
import com.belrelia.sdk.ui.AxsMyAccountDirections
import com.belrelia.sdk.ui.R
import com.belrelia.sdk.ui.content.account.AXSAccountNotification
import java.io.Serializable

/**
 * The private constructor prevents instances, so callers go through the companion functions only.
 */
class SalesBalanceFragmentDirections private constructor() {
  private data class ActionAxsSalesBalanceToAddBankAccount(
    val user: AXSFlashUser
  ) : NavDirections {
    /**
     * Only the constructor fields take part in the data class equality, because actionId is a body
     * property.
     */
    override val actionId: Int = R.id.action_axs_sales_balance_to_add_bank_account

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Parcelable is tried before Serializable. A user type that is neither fails only when
        // arguments is read, not when the action is created.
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

  private data class ActionAxsSalesBalanceToTransferBalance(
    val user: AXSFlashUser,
    val balance: Float
  ) : NavDirections {
    override val actionId: Int = R.id.action_axs_sales_balance_to_transfer_balance

    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(AXSFlashUser::class.java)) {
          result.putParcelable("user", this.user as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AXSFlashUser::class.java)) {
          result.putSerializable("user", this.user as Serializable)
        } else {
          throw UnsupportedOperationException(AXSFlashUser::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The balance is written after the user. For example, a balance of 12.5 yields a Bundle
        // holding "user" and a "balance" float of 12.5.
        result.putFloat("balance", this.balance)
        return result
      }
  }

  private data class ActionAxsSalesBalanceToWebPage(
    val url: String,
    val title: String = ""
  ) : NavDirections {
    override val actionId: Int = R.id.action_axs_sales_balance_to_web_page

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("url", this.url)
        // The title is always written, including when the caller kept the default.
        result.putString("title", this.title)
        return result
      }
  }

  private data class ActionAxsSalesBalanceToOtp(
    val allowPhoneEditing: Boolean = false,
    val type: AXSOtpType = AXSOtpType.ProtectedAction
  ) : NavDirections {
    override val actionId: Int = R.id.action_axs_sales_balance_to_otp

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("allowPhoneEditing", this.allowPhoneEditing)
        // Unlike the user branches, this chain has no else. An AXSOtpType that is neither
        // Parcelable nor Serializable is simply not written, and no exception is thrown.
        if (Parcelable::class.java.isAssignableFrom(AXSOtpType::class.java)) {
          result.putParcelable("type", this.type as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AXSOtpType::class.java)) {
          result.putSerializable("type", this.type as Serializable)
        }
        return result
      }
  }

  companion object {
    fun actionAxsSalesBalanceToAddBankAccount(user: AXSFlashUser): NavDirections =
        ActionAxsSalesBalanceToAddBankAccount(user)

    fun actionAxsSalesBalanceToTransferBalance(user: AXSFlashUser, balance: Float): NavDirections =
        ActionAxsSalesBalanceToTransferBalance(user, balance)

    fun actionAxsSalesBalanceToWebPage(url: String, title: String = ""): NavDirections =
        ActionAxsSalesBalanceToWebPage(url, title)

    /**
     * Called with no arguments, this gives allowPhoneEditing false and type ProtectedAction.
     */
    fun actionAxsSalesBalanceToOtp(allowPhoneEditing: Boolean = false, type: AXSOtpType =
        AXSOtpType.ProtectedAction): NavDirections = ActionAxsSalesBalanceToOtp(allowPhoneEditing, type)

    /**
     * This builds the global action through AxsMyAccountDirections and defaults the notification
     * to None.
     */
    fun actionAxsGlobalBackToMyAccount(notification: AXSAccountNotification = AXSAccountNotification.None): NavDirections =
        AxsMyAccountDirections.actionAxsGlobalBackToMyAccount(notification)
  }
}
