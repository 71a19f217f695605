/*
 * Implements NotificationsRepository by handing each request to NotificationsApi inside the block
 * passed to AXSCall. The class keeps no state beyond the api reference. Owner id and authorization
 * flag pass straight through to the api. Methods that receive an inbox notification forward only
 * its id, and sign-in needs no handling here.
 */
package com.belrelia.sdk.repositories.impl.notifications

import com.belrelia.sdk.api.models.token.AXSAuthorizationApiError
import com.belrelia.sdk.core.networking.AXSApiError
import com.belrelia.sdk.core.networking.AXSCall
import com.belrelia.sdk.models.AXSInboxNotification
import com.belrelia.sdk.models.AXSUserProfile
import com.belrelia.sdk.repositories.notifications.NotificationsRepository

internal class NotificationsApiRepository(private val api: NotificationsApi) : NotificationsRepository {

    override fun getUnreadNotificationsCount(ownerId: String, isAuthorized: Boolean): AXSCall<Int, AXSAuthorizationApiError> {
        return AXSCall { api.getNotificationsCount(ownerId, isAuthorized) }
    }

    override fun setPushNotificationsToken(pushToken: String): AXSCall<Unit, AXSApiError> {
        return AXSCall { api.registerForPushNotifications(pushToken) }
    }

    override fun getNotifications(
        page: Int,
        rows: Int,
        ownerId: String,
        isAuthorized: Boolean
    ): AXSCall<List<AXSInboxNotification>, AXSAuthorizationApiError> {
        // The api takes its arguments in a different order from this method: ownerId first, then
        // page and rows.
        return AXSCall { api.getNotifications(ownerId, page, rows, isAuthorized) }
    }

    override fun getNotificationById(
        notificationId: String,
        ownerId: String,
        isAuthorized: Boolean
    ): AXSCall<AXSInboxNotification, AXSAuthorizationApiError> {
        return AXSCall { api.getNotificationById(notificationId, ownerId, isAuthorized) }
    }

    override fun deleteNotification(
        notification: AXSInboxNotification,
        ownerId: String,
        isAuthorized: Boolean
    ): AXSCall<Unit, AXSAuthorizationApiError> {
        // Only the notification's id reaches the api, so the passed object's other fields are
        // ignored.
        return AXSCall { api.deleteNotification(ownerId, notification.id, isAuthorized) }
    }

    override fun markNotificationAsRead(
        notification: AXSInboxNotification,
        ownerId: String,
        isAuthorized: Boolean
    ): AXSCall<Unit, AXSAuthorizationApiError> {
        return AXSCall { api.markNotificationAsRead(ownerId, notification.id, isAuthorized) }
    }

    /**
     * Left empty because this repository keeps no per-profile state that sign-in would need to set
     * up.
     */
    override fun onSignedIn(profile: AXSUserProfile) {}

}
