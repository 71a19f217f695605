/*
 * Declares inbox calls that take an owner id and an authorization flag and fail with
 * AXSAuthorizationApiError. It also declares one push-token registration call that fails with the
 * plain AXSApiError instead. The interface also carries whatever SignInTracker declares.
 */
package com.belrelia.sdk.repositories.notifications

import com.belrelia.sdk.api.models.token.AXSAuthorizationApiError
import com.belrelia.sdk.core.networking.AXSApiError
import com.belrelia.sdk.core.networking.AXSCall
import com.belrelia.sdk.models.AXSInboxNotification
import com.belrelia.sdk.models.common.SignInTracker
import kotlin.Unit

interface NotificationsRepository : SignInTracker {
    fun getNotifications(
        page: Int,
        rows: Int,
        ownerId: String,
        isAuthorized: Boolean
    ): AXSCall<List<AXSInboxNotification>, AXSAuthorizationApiError>

    fun getNotificationById(
        notificationId: String,
        ownerId: String,
        isAuthorized: Boolean
    ): AXSCall<AXSInboxNotification, AXSAuthorizationApiError>

    fun getUnreadNotificationsCount(
        ownerId: String,
        isAuthorized: Boolean
    ): AXSCall<Int, AXSAuthorizationApiError>

    /**
     * Takes the whole notification object rather than an id, unlike getNotificationById;
     * deleteNotification does the same.
     */
    fun markNotificationAsRead(
        notification: AXSInboxNotification,
        ownerId: String,
        isAuthorized: Boolean
    ): AXSCall<Unit, AXSAuthorizationApiError>

    fun deleteNotification(
        notification: AXSInboxNotification,
        ownerId: String,
        isAuthorized: Boolean
    ): AXSCall<Unit, AXSAuthorizationApiError>

    /**
     * Takes no owner id or authorization flag, unlike the inbox calls above.
     */
    fun setPushNotificationsToken(pushToken: String): AXSCall<Unit, AXSApiError>
}
