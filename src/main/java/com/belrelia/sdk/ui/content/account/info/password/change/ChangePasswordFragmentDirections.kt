/*
 * Navigation directions for the change-password screen. One action returns to account info with no
 * arguments. The other delegates to the global back-to-my-account action and passes an
 * AXSAccountNotification that defaults to None.
 */
package com.belrelia.sdk.ui.content.account.info.password.change

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.belrelia.sdk.ui.AxsMyAccountDirections
import com.belrelia.sdk.ui.R
import com.belrelia.sdk.ui.content.account.AXSAccountNotification

class ChangePasswordFragmentDirections private constructor() {
  companion object {
    fun actionAxsChangePasswordBackToAccountInfo(): NavDirections =
        ActionOnlyNavDirections(R.id.action_axs_change_password_back_to_account_info)

    fun actionAxsGlobalBackToMyAccount(notification: AXSAccountNotification = AXSAccountNotification.None):
        NavDirections = AxsMyAccountDirections.actionAxsGlobalBackToMyAccount(notification)
  }
}
