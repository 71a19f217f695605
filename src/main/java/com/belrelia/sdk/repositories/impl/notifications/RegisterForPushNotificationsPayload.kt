/*
 * Groups a push token with platform type, application name and platform environment strings.
 */
package com.belrelia.sdk.repositories.impl.notifications

internal data class RegisterForPushNotificationsPayload(
    val pushToken: String,
    val platformType: String,
    val applicationName: String,
    val platformEnvironment: String
)
