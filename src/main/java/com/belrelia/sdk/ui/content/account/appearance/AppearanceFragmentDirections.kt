package com.belrelia.sdk.ui.content.account.appearance

import androidx.navigation.NavDirections
import com.belrelia.sdk.ui.AxsMyAccountDirections
import com.belrelia.sdk.ui.content.account.AXSAccountNotification

class AppearanceFragmentDirections private constructor() {

    companion object {
        /**
         * Action global back to my account
         *
         * @param notification the notification passed on to my account
         * @return action
         */
        fun actionAxsGlobalBackToMyAccount(
            notification: AXSAccountNotification = AXSAccountNotification.None,
        ): NavDirections = AxsMyAccountDirections.actionAxsGlobalBackToMyAccount(notification)
    }
}
