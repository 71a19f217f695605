/*
 * Wires NotificationsManager, registered as a single in sdkIntegration, with six notification use
 * cases covering push token registration, the unread count, listing, fetching by id, deletion and
 * marking as read.
 */
package com.belrelia.sdk.core.modules

import com.belrelia.sdk.managers.notifications.NotificationsManager
import com.belrelia.sdk.usecases.notifications.DeleteNotification
import com.belrelia.sdk.usecases.notifications.GetNotificationById
import com.belrelia.sdk.usecases.notifications.GetNotifications
import com.belrelia.sdk.usecases.notifications.GetUnreadNotificationsCount
import com.belrelia.sdk.usecases.notifications.MarkNotificationAsRead
import com.belrelia.sdk.usecases.notifications.SetPushNotificationsToken
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object NotificationsManagerFactory : Function2<Scope, ParametersHolder, NotificationsManager> {
    /**
     * Each lookup runs once, when Koin first resolves the single; later requests reuse this
     * manager and the use case instances it captured here.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = NotificationsManager(
        scope.get<SetPushNotificationsToken>(),
        scope.get<GetUnreadNotificationsCount>(),
        scope.get<GetNotifications>(),
        scope.get<GetNotificationById>(),
        scope.get<DeleteNotification>(),
        scope.get<MarkNotificationAsRead>()
    )
}
