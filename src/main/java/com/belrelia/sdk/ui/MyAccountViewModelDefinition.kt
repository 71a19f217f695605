/*
 * Builds a MyAccountViewModel for Koin from one caller-supplied pending notification and seven
 * dependencies resolved from the scope.
 */
package com.belrelia.sdk.ui

import com.belrelia.sdk.ui.content.account.AXSAccountNotification
import com.belrelia.sdk.ui.content.account.MyAccountViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Parameters are read by position, so index 0 must hold the AXSAccountNotification whenever this
 * view model is requested.
 */
internal val MyAccountViewModelDefinition = { scope: Scope, params: ParametersHolder ->
    MyAccountViewModel(
        pendingNotification = params.elementAt(0, AXSAccountNotification::class),
        uiPreferences = scope.get(),
        getAccountBalance = scope.get(),
        isUserAuthorized = scope.get(),
        getCurrentUserProfile = scope.get(),
        getCurrentRegion = scope.get(),
        createUserProfileImage = scope.get(),
        getFlashUsersWithSalesBalances = scope.get()
    )
}
