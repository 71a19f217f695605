/*
 * Lists every navigation action that leaves the account screen as a NavDirections factory. Actions
 * with no arguments wrap a resource id in ActionOnlyNavDirections. The two actions that carry
 * data, to sales balance and to auth, use private classes that pack their value into a Bundle when
 * the arguments are read. The route back to the account screen goes through AxsMyAccountDirections
 * instead of being built here.
 */
package com.belrelia.sdk.ui.content.account

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.belrelia.sdk.models.AXSFlashUser
import com.belrelia.sdk.ui.AxsMyAccountDirections
import com.belrelia.sdk.ui.R
import com.belrelia.sdk.ui.content.auth.AuthMode

import java.io.Serializable

/**
 * The private constructor means callers only use the companion's functions.
 */
class MyAccountFragmentDirections private constructor() {
  companion object {
    /**
     * The notification defaults to None, matching the default in MyAccountFragmentArgs.
     */
    fun actionAxsGlobalBackToMyAccount(notification: AXSAccountNotification =
        AXSAccountNotification.None): NavDirections =
        AxsMyAccountDirections.actionAxsGlobalBackToMyAccount(notification)

    /**
     * The user travels in the action's arguments under the "user" key, so the destination has to
     * read that key.
     */
    fun actionAxsMyAccountToSalesBalance(user: AXSFlashUser): NavDirections =
        ActionAxsMyAccountToSalesBalance(user)

    fun actionAxsMyAccountToAccountAbout(): NavDirections =
        ActionOnlyNavDirections(R.id.action_axs_my_account_to_account_about)

    fun actionAxsMyAccountToAccountInfo(): NavDirections =
        ActionOnlyNavDirections(R.id.action_axs_my_account_to_account_info)

    fun actionAxsMyAccountToOrderHistory(): NavDirections =
        ActionOnlyNavDirections(R.id.action_axs_my_account_to_order_history)

    fun actionAxsMyAccountToAuth(mode: AuthMode): NavDirections = ActionAxsMyAccountToAuth(mode)

    fun actionAxsMyAccountToSalesBalancesList(): NavDirections =
        ActionOnlyNavDirections(R.id.action_axs_my_account_to_sales_balances_list)

    fun actionAxsMyAccountToCustomize(): NavDirections =
        ActionOnlyNavDirections(R.id.action_axs_my_account_to_customize)

    fun actionAxsMyAccountToAppearance(): NavDirections =
        ActionOnlyNavDirections(R.id.action_axs_my_account_to_appearance)
  }

  /**
   * Data class equality is based on the user, so two directions to the same user are equal.
   */
  private data class ActionAxsMyAccountToSalesBalance(
    val user: AXSFlashUser
  ) : NavDirections {
    override val actionId: Int get() = R.id.action_axs_my_account_to_sales_balance

    /**
     * A new Bundle is built on each read. It throws if AXSFlashUser is neither Parcelable nor
     * Serializable, so a failure shows up only when navigation asks for the arguments.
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
      return result
    }
  }

  private data class ActionAxsMyAccountToAuth(
    val mode: AuthMode
  ) : NavDirections {
    override val actionId: Int get() = R.id.action_axs_my_account_to_auth

    /**
     * Works like the sales balance arguments, but stores the auth mode under the "mode" key and
     * throws UnsupportedOperationException if AuthMode can be put in the Bundle in neither form.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(AuthMode::class.java)) {
        result.putParcelable("mode", this.mode as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(AuthMode::class.java)) {
        result.putSerializable("mode", this.mode as Serializable)
      } else {
        throw UnsupportedOperationException(AuthMode::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }
}
