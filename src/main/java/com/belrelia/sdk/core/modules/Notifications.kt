/*
 * Registers the notification feature's objects in a Koin dependency graph so other code can obtain
 * them by type. Use cases are declared as factories, so each request builds a new one whose
 * constructor arguments Koin resolves by type. The API client, the repository and the helper are
 * singletons. The repository is built on the one shared API client. The in-app scheduler is chosen
 * by whether the SDK config supplies a day-of-event pending intent.
 */
package com.belrelia.sdk.core.modules

import com.belrelia.sdk.core.buildApi
import com.belrelia.sdk.api.deserializers.notifications.NotificationDeserializer
import com.belrelia.sdk.api.deserializers.notifications.NotificationsCountDeserializer
import com.belrelia.sdk.api.deserializers.notifications.NotificationsDeserializer
import com.belrelia.sdk.core.AXSSDK
import com.belrelia.sdk.models.AXSInboxNotification
import com.belrelia.sdk.notifications.DisabledInAppNotificationScheduler
import com.belrelia.sdk.notifications.NotificationHelper
import com.belrelia.sdk.notifications.SdkInAppNotificationScheduler
import com.belrelia.sdk.repositories.impl.notifications.NotificationsApi
import com.belrelia.sdk.repositories.impl.notifications.NotificationsApiRepository
import com.belrelia.sdk.repositories.impl.notifications.NotificationsCountResponse
import com.belrelia.sdk.repositories.impl.notifications.NotificationsResponse
import com.belrelia.sdk.repositories.notifications.NotificationsRepository
import com.belrelia.sdk.usecases.notifications.DeleteNotification
import com.belrelia.sdk.usecases.notifications.GetNotificationById
import com.belrelia.sdk.usecases.notifications.GetNotificationOwner
import com.belrelia.sdk.usecases.notifications.GetNotifications
import com.belrelia.sdk.usecases.notifications.GetUnreadNotificationsCount
import com.belrelia.sdk.usecases.notifications.GetUpcomingEventForNotification
import com.belrelia.sdk.usecases.notifications.GetUpcomingNotificationTime
import com.belrelia.sdk.usecases.notifications.MarkNotificationAsRead
import com.belrelia.sdk.usecases.notifications.SaveUpcomingNotificationAsShown
import com.belrelia.sdk.usecases.notifications.SetPushNotificationsToken
import com.belrelia.sdk.usecases.notifications.manager.InAppNotificationScheduler
import com.belrelia.sdk.usecases.user.tickets.upcoming.GetUpcomingEvents
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val notificationsModule = module {

    // Each get() is matched by parameter type. Any type not registered in a loaded module makes
    // resolution fail only when the use case is first requested, not when the module loads.
    factory {
        GetNotificationOwner(
            get(),
            get(),
            get(),
        )
    }

    factory {
        SetPushNotificationsToken(
            get(),
            get(),
            get(),
        )
    }

    factory {
        GetUnreadNotificationsCount(
            get(),
            get(),
        )
    }

    factory {
        GetNotifications(
            get(),
            get(),
        )
    }

    factory {
        GetNotificationById(
            get(),
            get(),
        )
    }

    factory {
        DeleteNotification(
            get(),
            get(),
        )
    }

    factory {
        MarkNotificationAsRead(
            get(),
            get(),
        )
    }

    factory {
        GetUpcomingNotificationTime(
            get(),
        )
    }

    factory {
        GetUpcomingEventForNotification(
            get(),
            get(),
            get(),
        )
    }

    factory {
        GetUpcomingEvents(
            get(),
            get(),
            get(),
        )
    }

    factory {
        SaveUpcomingNotificationAsShown(
            get(),
            get(),
        )
    }

    // Built once and shared. The block registers custom deserializers for the inbox notification,
    // list and count response types, so responses of those types are parsed by them.
    single<NotificationsApi> {
        buildApi(::NotificationsApi) {
            registerTypeAdapter(
                AXSInboxNotification::class.java,
                NotificationDeserializer()
            )
            registerTypeAdapter(
                NotificationsResponse::class.java,
                NotificationsDeserializer()
            )
            registerTypeAdapter(
                NotificationsCountResponse::class.java,
                NotificationsCountDeserializer()
            )
        }
    }
    // Bound to the interface, so callers request NotificationsRepository and receive this
    // implementation wrapping the single NotificationsApi above.
    single<NotificationsRepository> { NotificationsApiRepository(get()) }

    // androidContext() only works when Koin was started with an Android context; otherwise
    // resolving this helper throws.
    single<NotificationHelper> { NotificationHelper(androidContext()) }

    // As a factory, the null check below runs again on every resolution, using whatever config is
    // registered at that moment.
    factory<InAppNotificationScheduler> {
        // AXSSDK.Config must be registered in some loaded module, or every scheduler request
        // fails.
        val config = get<AXSSDK.Config>()
        val pendingIntent = config.dayOfEventPushNotificationIntent
        // For example, a config whose dayOfEventPushNotificationIntent is null yields
        // DisabledInAppNotificationScheduler. A config with an intent yields the SDK scheduler,
        // which receives that intent.
        if (pendingIntent == null) {
            DisabledInAppNotificationScheduler()
        } else {
            SdkInAppNotificationScheduler(
                androidContext(),
                get(),
                get(),
                pendingIntent,
            )
        }
    }
}
