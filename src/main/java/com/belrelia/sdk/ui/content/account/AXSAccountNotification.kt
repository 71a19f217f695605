package com.belrelia.sdk.ui.content.account

/**
 * The banner the account screen opens with.
 */
enum class AXSAccountNotification {
    None,
    LoggedOut,
    LoadBalancesError,
    PasswordUpdated
}
