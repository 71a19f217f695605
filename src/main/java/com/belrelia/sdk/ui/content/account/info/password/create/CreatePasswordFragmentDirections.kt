/*
 * Navigation directions for the create-password screen. One action returns to account info with no
 * arguments; the other delegates to AxsMyAccountDirections to return to my account with an
 * AXSAccountNotification, which defaults to None.
 */
package com.belrelia.sdk.ui.content.account.info.password.create

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.belrelia.sdk.ui.AxsMyAccountDirections
import com.belrelia.sdk.ui.R
import com.belrelia.sdk.ui.content.account.AXSAccountNotification

class CreatePasswordFragmentDirections private constructor() {
  companion object {
    fun actionAxsGlobalBackToMyAccount(
      notification: AXSAccountNotification = AXSAccountNotification.None
    ): NavDirections = AxsMyAccountDirections.actionAxsGlobalBackToMyAccount(notification)

    fun actionAxsCreatePasswordBackToAccountInfo(): NavDirections = ActionOnlyNavDirections(R.id.action_axs_create_password_back_to_account_info)
  }
}
