/*
 * Exposes the global action back to the My Account screen, forwarding to AxsMyAccountDirections
 * with no notification by default.
 */
package com.belrelia.sdk.ui.content.account.orders

import androidx.navigation.NavDirections
import com.belrelia.sdk.ui.AxsMyAccountDirections
import com.belrelia.sdk.ui.content.account.AXSAccountNotification

class OrderHistoryFragmentDirections private constructor() {
    companion object {
        fun actionAxsGlobalBackToMyAccount(notification: AXSAccountNotification = AXSAccountNotification.None): NavDirections =
            AxsMyAccountDirections.actionAxsGlobalBackToMyAccount(notification)
    }
}
