/*
 * Navigation entry point for the bank account help screen, whose only action delegates to the
 * shared back-to-my-account action; leaving out the notification sends
 * AXSAccountNotification.None.
 */
package com.belrelia.sdk.ui.content.account.bank.add.help

import androidx.navigation.NavDirections
import com.belrelia.sdk.ui.AxsMyAccountDirections
import com.belrelia.sdk.ui.content.account.AXSAccountNotification

class BankAccountHelpFragmentDirections private constructor() {
    companion object {
        fun actionAxsGlobalBackToMyAccount(
            notification: AXSAccountNotification = AXSAccountNotification.None
        ): NavDirections = AxsMyAccountDirections.actionAxsGlobalBackToMyAccount(notification)
    }
}
