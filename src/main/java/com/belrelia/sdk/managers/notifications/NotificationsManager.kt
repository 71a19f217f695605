package com.belrelia.sdk.managers.notifications

import com.belrelia.sdk.usecases.notifications.DeleteNotification
import com.belrelia.sdk.usecases.notifications.GetNotificationById
import com.belrelia.sdk.usecases.notifications.GetNotifications
import com.belrelia.sdk.usecases.notifications.GetUnreadNotificationsCount
import com.belrelia.sdk.usecases.notifications.MarkNotificationAsRead
import com.belrelia.sdk.usecases.notifications.SetPushNotificationsToken

/**
 * Manages notifications-related use cases.
 *
 * @property setPushNotificationsToken sets the push notification token.
 * @property getUnreadNotificationsCount gets count of unread notifications.
 * @property getNotifications gets the paginated list of the AXS notifications.
 * @property getNotificationById gets the notification by notification Id.
 * @property deleteNotification deletes the provided notification.
 * @property markNotificationAsRead marks the provided notification as read.
 *
 * @constructor creates an instance of [NotificationsManager] with provided notifications-related use cases
 */
class NotificationsManager @JvmOverloads constructor(
    @JvmField val setPushNotificationsToken: SetPushNotificationsToken,
    @JvmField val getUnreadNotificationsCount: GetUnreadNotificationsCount,
    @JvmField val getNotifications: GetNotifications,
    @JvmField val getNotificationById: GetNotificationById,
    @JvmField val deleteNotification: DeleteNotification,
    @JvmField val markNotificationAsRead: MarkNotificationAsRead
)
